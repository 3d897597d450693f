/*
 * Watches a lazy list's first visible item index and, when isHp is true, asks the fragment to
 * animate the market bar whenever the scroll position crosses the bar's item. Repeated indexes are
 * dropped, and nothing reaches the animation while the teasers list is nested in another list.
 */
package com.tm.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.FragmentActivity
import com.tm.fragments.SectionPageFragmentCompose
import com.tm.objects.SectionTeasersData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** SectionTeasersData.comesFrom of a teasers list inside another list. */
const val TEASERS_ITEM_INNER = 1

internal suspend fun collectMarketBarIndex(
    listState: LazyListState,
    sectionTeasersData: SectionTeasersData,
    marketBarItemIndex: Ref.IntRef,
    fragment: SectionPageFragmentCompose,
    isHp: Boolean,
    isMarketBarTopSticky: MutableState<Boolean>,
    activity: FragmentActivity,
    context: Context
) {
    // snapshotFlow re-reads firstVisibleItemIndex on each state change, so this never completes
    // until its coroutine is cancelled.
    IndexMapFlow(snapshotFlow { listState.firstVisibleItemIndex })
        .distinctUntilChanged()
        .filter {
            sectionTeasersData.comesFrom != TEASERS_ITEM_INNER
        }
        .collect { firstVisibleIndex ->
            if (isHp) {
                // With marketBarItemIndex 3, index 4 gives true and 2 false; a negative
                // marketBarItemIndex always gives false.
                val isPastMarketBar = marketBarItemIndex.element >= 0 &&
                    firstVisibleIndex >= marketBarItemIndex.element
                // Animates only on a change against the current sticky state, not on every scroll.
                if (isPastMarketBar != isMarketBarTopSticky.value) {
                    fragment.runAnimation(activity, context, isPastMarketBar)
                }
            }
        }
}

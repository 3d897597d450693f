/*
 * Watches the lazy list's first visible item index and passes each new index through
 * SectionItemFilterFlow, which also uses the section's teaser data, into MenuEventCollector. The
 * collector receives the market bar index holder, the fragment, the isHp flag, the sticky-state
 * holder, the activity and the list state. Constructing the class does nothing until observe is
 * called.
 */
package com.renvevik.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.FragmentActivity
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.objects.SectionTeasersData
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.internal.Ref

class TeasersListScrollObserver(
    private val listState: LazyListState,
    private val sectionTeasersData: SectionTeasersData,
    private val marketBarItemIndex: Ref.IntRef,
    private val fragment: SectionPageFragmentCompose,
    private val isHp: Boolean,
    private val isMarketBarTopSticky: MutableState<Boolean>,
    private val activity: FragmentActivity,
) {
    /**
     * Suspends for as long as the snapshot flow keeps emitting, which lasts until the calling
     * coroutine is cancelled, so it should be launched in a scope tied to the list.
     */
    suspend fun observe() {
        // snapshotFlow re-reads firstVisibleItemIndex whenever the snapshot changes;
        // distinctUntilChanged drops repeats so the teaser filter and MenuEventCollector run
        // once per new index.
        SectionItemFilterFlow(
            FirstVisibleIndexFlow(snapshotFlow { listState.firstVisibleItemIndex })
                .distinctUntilChanged(), sectionTeasersData)
            .collect(
                MenuEventCollector(
                    marketBarItemIndex,
                    fragment,
                    isHp,
                    isMarketBarTopSticky,
                    activity,
                    listState
                )
            )
    }
}

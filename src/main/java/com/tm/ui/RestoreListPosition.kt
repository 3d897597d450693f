package com.tm.ui

import androidx.compose.foundation.lazy.LazyListState
import com.tm.fragments.SectionPageFragmentCompose

/**
 * Scrolls back to the position the pager fragment saved, then clears it so the restore happens
 * only once.
 */
internal suspend fun restoreListPosition(
    fragment: SectionPageFragmentCompose,
    listState: LazyListState
) {
    if (fragment.isVisble) {
        fragment.pagerFragment?.let { pagerFragment ->
            if (pagerFragment.curListIndex > 0) {
                listState.scrollToItem(
                    index = pagerFragment.curListIndex,
                    scrollOffset = pagerFragment.curListOffset
                )
                // Reset after scrolling so a later recomposition does not jump the list back
                // again.
                pagerFragment.curListIndex = 0
                pagerFragment.curListOffset = 0
            }
        }
    }
}

/**
 * Hands a new list state to the fragment: a position the pager fragment saved is restored on it.
 */
internal suspend fun attachListStateToFragment(
    fragment: SectionPageFragmentCompose?,
    listState: LazyListState
) {
    fragment?.let { restoreListPosition(it, listState) }
}

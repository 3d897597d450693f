/*
 * Scrolls the list back to the index and offset saved by MenuEventCollector, then zeroes both so
 * each saved position is restored only once.
 */
package com.renvevik.ui

import androidx.compose.foundation.lazy.LazyListState

import com.renvevik.fragments.SectionPageFragmentCompose

suspend fun restoreListPosition(fragment: SectionPageFragmentCompose, listState: LazyListState) {
    if(fragment.isVisble)
    {
        if(fragment.pagerFragment != null) {
            // Index 0 counts as nothing saved, so a position on the first item is never restored.
            if (fragment.pagerFragment.curListIndex > 0) {
                val index = fragment.pagerFragment.curListIndex
                val offset = fragment.pagerFragment.curListOffset
                listState.scrollToItem(index, offset)

                fragment.pagerFragment.curListIndex = 0
                fragment.pagerFragment.curListOffset = 0
            }
        }
    }
}

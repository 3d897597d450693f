/*
 * Jumps the list to item zero and only then clears the fragment's scroll-to-top flag, so a
 * cancelled scroll leaves the flag set.
 */
package com.renvevik.ui

import androidx.compose.foundation.lazy.LazyListState
import com.renvevik.fragments.SectionPageFragmentCompose

class TeasersListScrollToTop(
    private val listState: LazyListState,
    private val fragment: SectionPageFragmentCompose,
) {
    suspend fun reset() {
        listState.scrollToItem(0)
        fragment.scrollToTopState.value = false
    }

}

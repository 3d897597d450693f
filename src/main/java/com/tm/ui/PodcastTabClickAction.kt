/*
 * Handles a tap on a podcast tab by launching a coroutine in the given scope that selects and then
 * reports the tab.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PodcastTabClickAction(private val coroutineScope: CoroutineScope,
                            private val tab: BottomPodcastNavItem,
                            private val index: Int,
                            private val onItemClick: (BottomPodcastNavItem) -> Unit,
                            private val stateSelectedTabIndex: MutableState<Int>
                            ) {
    operator fun invoke() {
        coroutineScope.launch  {
            // A disabled tab changes nothing: the selected index stays and the callback is not
            // called.
            if (tab.isTabEnabled) {
                stateSelectedTabIndex.value = index
                onItemClick(tab)
            }
        }
    }
}

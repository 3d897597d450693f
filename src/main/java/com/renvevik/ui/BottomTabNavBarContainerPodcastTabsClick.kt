/*
 * For an enabled podcast tab, stores index as the selected tab and then calls onItemClick. Taps on
 * disabled tabs do nothing.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState

internal suspend fun containerPodcastTabsClick(
        tab: BottomPodcastNavItem,
        selectedTabIndexState: MutableState<Int>,
        index: Int,
        onItemClick: (BottomPodcastNavItem) -> Unit
    ) {
        if (tab.isTabEnabled) {
            selectedTabIndexState.value = index
            onItemClick(tab)
        }
    }

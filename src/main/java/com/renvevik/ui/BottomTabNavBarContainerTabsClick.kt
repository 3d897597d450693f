/*
 * For an enabled tab, stores index as the selected tab and then calls onItemClick. Taps on
 * disabled tabs are ignored.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState

internal suspend fun containerTabsClick(
        tab: BottomNavItem,
        selectedTabIndexState: MutableState<Int>,
        index: Int,
        onItemClick: (BottomNavItem) -> Unit
    ) {
        if (tab.isTabEnabled) {
            selectedTabIndexState.value = index
            onItemClick(tab)
        }
    }

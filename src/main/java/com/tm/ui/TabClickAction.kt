/*
 * Handles a tap on a bottom navigation tab: invoking it launches a coroutine that, for enabled
 * tabs only, stores the index before calling the click callback.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabClickAction(
    private val coroutineScope: CoroutineScope,
    private val tab: BottomNavItem,
    private val selectedTabIndexState: MutableState<Int>,
    private val index: Int,
    private val onItemClick: (BottomNavItem) -> Unit,
) {
    operator fun invoke() {
        coroutineScope.launch {
            if (tab.isTabEnabled) {
                selectedTabIndexState.value = index
                onItemClick(tab)
            }
        }
    }
}

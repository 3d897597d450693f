/*
 * Closes the search suggestions: runs the search callback, empties the results list, waits half a
 * second, then hides the list and the keyboard.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.tm.objects.AutoCompleteItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.hideSearchResultsAfterDelay(
    onSearchKeyboardClick: () -> Unit,
    autoCompleteResultsListState: MutableState<ArrayList<AutoCompleteItem>>,
    showAutoCompleteListState: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?
) {
    onSearchKeyboardClick.invoke()
    autoCompleteResultsListState.value = ArrayList()
    // The results are emptied first, so during these 500 ms the list can stay visible while
    // showing nothing.
    delay(500)
    showAutoCompleteListState.value = false
    keyboardController?.hide()
}

/*
 * Handles a tap on a search-term suggestion: it fills the search term and text field with the
 * suggestion's text, reports that text, then closes the suggestion list and keyboard.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.tm.objects.AutoCompleteItem

private class SearchBoxSearchTermClick(
    private val item: AutoCompleteItem,
    private val showAutoCompleteListState: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val searchTerm: MutableState<String>,
    private val onSearchTermClick: (String) -> Unit,
    private val textFieldValueState: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        // The item must be a SearchTerm, or this cast throws.
        val text = (item as AutoCompleteItem.SearchTerm).text
        searchTerm.value = text
        textFieldValueState.value = TextFieldValue(text)
        // Both states already hold the text when the callback runs.
        onSearchTermClick.invoke(text)
        showAutoCompleteListState.value = false
        keyboardController?.hide()
    }
}

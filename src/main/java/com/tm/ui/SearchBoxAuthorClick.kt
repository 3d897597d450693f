/*
 * Handles a tap on an author suggestion: it reports the author's id, copies a non-null name into
 * the search term and text field, and hides the keyboard.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.tm.objects.AutoCompleteItem

private class SearchBoxAuthorClick(
    private val onAuthorClick: (String) -> Unit,
    private val item: AutoCompleteItem,
    private val keyboardController: SoftwareKeyboardController?,
    private val searchTerm: MutableState<String>,
    private val textFieldValueState: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        // The item must be an Author; any other subtype makes this cast throw before any state
        // changes.
        onAuthorClick.invoke((item as AutoCompleteItem.Author).id)
        val name = (item as AutoCompleteItem.Author).name
        // With a null name, the search box keeps its current text.
        if (name != null) {
            searchTerm.value = name
            textFieldValueState.value = TextFieldValue(name)
        }
        keyboardController?.hide()
    }
}

/*
 * Click handler for a plain search-term suggestion. It writes the term into the search state and
 * the text field, reports it through onSearchTermClick, and then closes the autocomplete list and
 * hides the keyboard.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.renvevik.objects.AutoCompleteItem

class SearchBoxSearchTermClick(
    private val item: AutoCompleteItem,
    private val showAutoCompleteListState: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val searchTerm: MutableState<String>,
    private val onSearchTermClick: (String) -> Unit,
    private val textFieldValueState: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        // The item must be an AutoCompleteItem.SearchTerm, or the cast throws. Unlike the article
        // title, the term is used without a null check, so all five steps always run.
        val text = (item as AutoCompleteItem.SearchTerm).term
        searchTerm.value = text;
        setSearchBoxTextFieldValue(
            textFieldValueState,
            TextFieldValue(text)
        );

        onSearchTermClick(text);
        showAutoCompleteListState.value = false;
        keyboardController?.hide();
    }
}

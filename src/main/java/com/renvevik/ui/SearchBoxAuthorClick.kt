/*
 * Click handler for an author suggestion. It reports the author's id through onAuthorClick, then
 * puts the author's name into the search term and the text field, and hides the keyboard without
 * changing whether the autocomplete list is shown.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.renvevik.objects.AutoCompleteItem

class SearchBoxAuthorClick(
    private val onAuthorClick: (String) -> Unit,
    private val item: AutoCompleteItem,
    private val keyboardController: SoftwareKeyboardController?,
    private val searchTerm: MutableState<String>,
    private val textFieldValueState: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        // This runs before the name check, so the id is reported even when the name is null. The
        // item must be an AutoCompleteItem.Author, or the cast throws.
        onAuthorClick((item as AutoCompleteItem.Author).id);
        (item as AutoCompleteItem.Author).name?.let {
            searchTerm.value = it;
            setSearchBoxTextFieldValue(
                textFieldValueState,
                TextFieldValue(it)
            );
        };
        keyboardController?.hide();
    }
}

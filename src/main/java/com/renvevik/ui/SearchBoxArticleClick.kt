/*
 * Click handler for an article suggestion in the search box's autocomplete list. It copies the
 * article's title into the search term and the text field, reports the title through
 * onSearchTermClick, and then closes the list and hides the keyboard.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.renvevik.objects.AutoCompleteItem

class SearchBoxArticleClick(
    private val item: AutoCompleteItem,
    private val showAutoCompleteListState: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val searchTerm: MutableState<String>,
    private val onSearchTermClick: (String) -> Unit,
    private val textFieldValueState: MutableState<TextFieldValue>
) : Function0<Unit> {
    /**
     * The item must be an AutoCompleteItem.Article, or the cast throws ClassCastException. If the
     * title is null, the three title steps are skipped, but the list and keyboard still close.
     */
    override fun invoke() {
        (item as AutoCompleteItem.Article).title?.let {
            searchTerm.value = it;
            setSearchBoxTextFieldValue(
                textFieldValueState,
                TextFieldValue(it)
            );
            onSearchTermClick(it)
        };
        showAutoCompleteListState.value = false;
        keyboardController?.hide();
    }
}

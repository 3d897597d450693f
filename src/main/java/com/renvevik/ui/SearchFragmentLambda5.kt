/*
 * Text-change handler for the search field. Each new TextFieldValue the field emits is forwarded
 * to searchFragmentTextChanged, along with the captured state holders and the onSearchTermChange
 * callback.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SearchFragmentLambda5(
    private val searchTerm: MutableState<String>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val showAutoCompleteListState: MutableState<Boolean>,
    private val onSearchTermChange: (String) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val savedArticleBottomVisibleState: MutableState<Boolean>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        // The captured values keep their constructor order, and the incoming value is appended as
        // the last argument.
        searchFragmentTextChanged(
            searchTerm,
            textFieldValueState,
            showAutoCompleteListState,
            onSearchTermChange,
            expandedState,
            savedArticleBottomVisibleState,
            it
        );
    }
}

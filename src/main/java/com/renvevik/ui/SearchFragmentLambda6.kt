/*
 * Clear handler for the search box. This no-argument callback hands its seven captured
 * MutableState holders, including isFocusedState, to searchFragmentClear.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SearchFragmentLambda6(
    private val searchTerm: MutableState<String>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val showAutoCompleteListState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val savedArticleBottomVisibleState: MutableState<Boolean>,
    private val saveArticleBottomState: MutableState<String>,
    private val isFocusedState: MutableState<Boolean>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Four of the holders are MutableState<Boolean>, three of them side by side. The order
        // here must therefore match searchFragmentClear's parameters, because a swap would still
        // compile.
        searchFragmentClear(
            searchTerm,
            textFieldValueState,
            showAutoCompleteListState,
            expandedState,
            savedArticleBottomVisibleState,
            saveArticleBottomState,
            isFocusedState
        );
    }
}

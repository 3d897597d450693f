/*
 * Composable wrapper that renders searchFragmentContent with what it was built with: a Context,
 * six MutableState holders, the autocomplete items, and eight callbacks.
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.renvevik.objects.AutoCompleteItem

/**
 * Holds every argument of searchFragmentContent so Compose can rerun that content with the same
 * state holders and callbacks; it passes them through unchanged.
 */
class SearchFragmentLambda12 (
    private val context: Context,
    private val searchTerm: MutableState<String>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val autoCompleteItems: List<AutoCompleteItem>,
    private val showAutoCompleteListState: MutableState<Boolean>,
    private val savedArticleBottomVisibleState: MutableState<Boolean>,
    private val saveArticleBottomState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val onSearch: (String) -> Unit,
    private val onAuthorClick: (String) -> Unit,
    private val onClear: () -> Unit,
    private val onSearchTermClick: (String) -> Unit,
    private val onArticleClick: (String) -> Unit,
    private val onTagClick: (String) -> Unit,
    private val onBookClick: (String) -> Unit,
    private val onSeriesClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments go in constructor order, which has to match searchFragmentContent's parameter
        // list. Several neighbours share a type, such as the seven (String) -> Unit callbacks and
        // the MutableState<Boolean> holders, so a swap would still compile but would wire the
        // wrong value.
        searchFragmentContent(
            context,
            searchTerm,
            textFieldValueState,
            autoCompleteItems,
            showAutoCompleteListState,
            savedArticleBottomVisibleState,
            saveArticleBottomState,
            expandedState,
            onSearch,
            onAuthorClick,
            onClear,
            onSearchTermClick,
            onArticleClick,
            onTagClick,
            onBookClick,
            onSeriesClick,
        );
    }
}

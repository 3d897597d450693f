package com.renvevik.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.renvevik.objects.AutoCompleteItem

/**
 * Holds every argument of searchFragmentContent so Compose can rerun that content with the same
 * state holders and callbacks; it passes them through unchanged and adds only the Composer and the
 * int supplied on each call.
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
    private val `$changed`: Int,
    private val `$force`: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p1 is the Composer for the rerun and p2 its int flag; both go last, after the captured
     * `$changed` and `$force`, matching the parameter order of searchFragmentContent.
     */
    override fun invoke(p1: Composer, p2: Int) {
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
            `$changed`,
            `$force`,
            p1,
            p2,
        );
    }
}

/*
 * Renders one row of a lazy search-results list by looking up the article at the given index in
 * the shared results state and drawing it with SearchItem, which receives the bottom-sheet state
 * and both callbacks.
 */
package com.tm.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tm.objects.Article

internal class SearchResultsItem(
    private val searchResultsListState: MutableState<ArrayList<Article>>,
    private val saveArticleBottomState: MutableState<String>,
    private val onReadingListClick: (String) -> Unit,
    private val onSearchItemClick: (Article) -> Unit
): @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below the current list size or this lookup throws; the list is read
        // from state on each composition.
        val article = searchResultsListState.value[index]
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only the first row gets a 6 dp top spacer above it.
            if (index == 0) Spacer(modifier = Modifier.padding(top = 6.dp))
            SearchItem(
                saveArticleBottomState,
                article,
                onReadingListClick,
                onSearchItemClick
            )
        }
    }

}

/*
 * Renders one row of a lazy search-results list by taking the article at the given index from the
 * shared results state and showing it in a top-aligned column through SearchItem. The save-bottom
 * state and both click callbacks are passed along unchanged.
 */
package com.renvevik.ui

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

import com.renvevik.objects.Article

import java.util.ArrayList

private class SearchResultsItemContent
constructor(
    private val searchResultsList: MutableState<ArrayList<Article>>,
    private val saveArticleBottom: MutableState<String>,
    private val onReadingListClick: (articleId: String) -> Unit,
    private val onSearchItemClick: (article: Article) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index must fall within the current list. Reading the state's value during
        // composition ties this row to later replacements of that list.
        val article = searchResultsList.value[index]
        Column(
            //Horizontal Alignment
            horizontalAlignment = Alignment.Start,
            //Vertical Arrangement
            verticalArrangement = Arrangement.Top
        ) {
            // Top gap above the first result only
            if (index == 0) {
                // An otherwise empty Spacer with 6dp top padding takes up 6dp of height, pushing
                // only the first result down.
                Spacer(modifier = Modifier.padding(top = 6.dp))
            }
            SearchItem(
                saveArticleBottom = saveArticleBottom,
                article = article,
                onReadingListClick = onReadingListClick,
                onSearchItemClick = onSearchItemClick,
            )
        }
    }
}

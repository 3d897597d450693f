/*
 * Handles a reading-list click by passing the article id to the callback and then updating the
 * shared saved-article states.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import com.tm.controller.Preferences
import com.tm.objects.Article
import com.tm.util.ReadingListUtil

internal class ReadingListClick(
    private val article: Article,
    private val onReadingListClick: (String) -> Unit,
    private val saveArticleBottomState: MutableState<String>,
    private val savedArticleVisibleState: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
       // Articles without an id are ignored entirely.
       article.id?.let {
           onReadingListClick(it)
           // The saved view is shown, keyed by this id, only for a logged-in user whose reading
           // list holds the article; otherwise it is hidden.
           if (Preferences.getInstance().isLoggedIn && ReadingListUtil.isArticleInReadingList(article.id)) {
               saveArticleBottomState.value = it
               savedArticleVisibleState.value = true
           } else savedArticleVisibleState.value = false
       }
    }
}

/*
 * Suspend block that sets the shared saved-article visibility from a reading-list lookup of the
 * article's id.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import com.tm.objects.Article
import com.tm.util.ReadingListUtil
import kotlinx.coroutines.CoroutineScope

internal class SavedArticleVisibleCheck(
    private val article: Article,
    private val savedArticleVisibleState: MutableState<Boolean>,
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Overwritten on every run, so it also turns false when the article is absent.
        savedArticleVisibleState.value = ReadingListUtil.isArticleInReadingList(article.id)
    }
}

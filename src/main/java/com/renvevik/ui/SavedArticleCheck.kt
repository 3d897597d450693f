package com.renvevik.ui

import androidx.compose.runtime.MutableState

import com.renvevik.objects.Article
import com.renvevik.util.ReadingListUtil

import kotlinx.coroutines.CoroutineScope

private class SavedArticleCheck
constructor(
    private val article: Article, private val savedArticleVisibleState: MutableState<Boolean>
) {
    // Marks the article as saved when it is already in the reading list
    suspend operator fun invoke(scope: CoroutineScope) {
        // Overwrites the flag on every call, so false also clears an earlier true.
        savedArticleVisibleState.value = ReadingListUtil.isArticleInReadingList(article.id)
    }
}

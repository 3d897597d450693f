/*
 * Deletes an item: setting the transition target to false starts its exit, the fragment is flagged
 * as changed since the last refresh, and the article is removed locally, then for the server.
 */
package com.tm.fragments.main

import androidx.compose.animation.core.MutableTransitionState
import com.tm.objects.Article

class ReadingListItemDelete(
    private val state: MutableTransitionState<Boolean>,
    private val fragment: ReadingListFragment,
) : (Article) -> Unit {
    override fun invoke(article: Article) {
        state.targetState = false
        fragment.isDeletedAfterLastRefresh.value = true
        fragment.removeArticleFromLocalListForUI(article)
        fragment.removeArticleFromReadingListForServer(article)
    }
}

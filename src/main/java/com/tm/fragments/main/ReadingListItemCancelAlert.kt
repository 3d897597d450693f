/*
 * Cancels an article's reminder: it has the fragment send a "cancelAlert" request, shows a short
 * confirmation snackbar, and removes the article's id from the fragment's stored alert-id string.
 */
package com.tm.fragments.main

import androidx.compose.material.SnackbarHostState
import com.tm.objects.Article
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReadingListItemCancelAlert(
    private val fragment: ReadingListFragment,
    private val scope: CoroutineScope,
    private val snackBarHostState: SnackbarHostState,
) : (Article) -> Unit {
    override fun invoke(article: Article) {
        fragment.sendReminderRequest(article, null, "cancelAlert")
        // Launched, not awaited, so the id string updates without waiting for the snackbar to
        // close. For example, ",12,34" with id 12 becomes ",34", and an empty string stays empty.
        scope.launch { ReadingListItemSnackbarJob(snackBarHostState, fragment).show() }
        // Ids are kept comma-prefixed, for example ",12,34". Only whole ids equal to this article's
        // id are removed.
        fragment.requestedAlertArticleIds.value =
            fragment.requestedAlertArticleIds.value
                .split(",")
                .filter { it.isNotEmpty() && it != "${article.id}" }
                .joinToString("") { ",$it" }
    }
}

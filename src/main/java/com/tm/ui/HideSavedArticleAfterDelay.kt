/*
 * Waits five seconds, then hides the saved-article bottom element and clears its text.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.hideSavedArticleAfterDelay(
    saveArticleBottomState: MutableState<String>,
    savedArticleBottomVisibleState: MutableState<Boolean>
) {
    // Cancellation during this wait leaves both states unchanged.
    delay(5000L)
    savedArticleBottomVisibleState.value = false
    saveArticleBottomState.value = ""
}

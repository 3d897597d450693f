/*
 * Suspends for five seconds, then sets the saved-article visibility to false and empties
 * saveArticleBottomState. If the coroutine is cancelled during the delay, both steps are skipped.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun searchFragmentSaveAnimation(
    saveArticleBottomState: MutableState<String>,
    savedArticleBottomVisibleState: MutableState<Boolean>
) {
    delay(5_000)
    setSavedArticleBottomVisible(savedArticleBottomVisibleState, false)
    saveArticleBottomState.value = ""
}

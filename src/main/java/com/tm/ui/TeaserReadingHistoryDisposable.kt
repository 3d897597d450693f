/*
 * When disposed, records the article and url in the view model's reading history, but only if the
 * captured visibility flag was true and the view model is non-null.
 */
package com.tm.ui

import androidx.compose.runtime.DisposableEffectResult

import com.tm.data.model.MySectionViewModel
import com.tm.objects.Article

private class TeaserReadingHistoryDisposable(
    private val isVisibleToUser: Boolean,
    private val mySectionViewModel: MySectionViewModel?,
    private val article: Article,
    private val url: String
) : DisposableEffectResult {
    override fun dispose() {
        if (isVisibleToUser) {
            mySectionViewModel?.addTeaserIdReadingHistory(article, url)
        }
    }
}

/*
 * When the search item's effect is disposed, reports an analytics impression for its article under
 * the Search tab.
 */
package com.tm.ui

import androidx.compose.runtime.DisposableEffectResult
import com.tm.analytics.AnalyticsHub
import com.tm.objects.Article

class SearchItemDisposable(private val article: Article): DisposableEffectResult {
    override fun dispose() {
        try {
            // A null hub instance means no impression is sent.
            AnalyticsHub.getInstance()?.impression(
                articleId = article.id,
                listName = "\u05ea\u05d5\u05e6\u05d0\u05d5\u05ea \u05d7\u05d9\u05e4\u05d5\u05e9",
                tabName = "Search",
                campaign = "App Marco",
                pos = if (article.wrapperPosition != null && article.wrapperPosition!!.trim { it <= ' ' } != "") {
                    // Position is sent only for a non-blank wrapper position; a non-numeric one
                    // makes toInt throw, and the catch drops the whole impression.
                    article.wrapperPosition!!.toInt()
                } else null
            )
        } catch (e: Exception) {
            // Analytics failures must not affect disposal
        }
    }
}

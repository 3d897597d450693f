/*
 * Reports a search-result impression to the shared analytics hub when the owning disposable effect
 * is disposed, and does nothing if no hub instance exists.
 */
package com.renvevik.ui

import androidx.compose.runtime.DisposableEffectResult
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.objects.Article

internal class SearchItemImpressionDisposable(private val article: Article) : DisposableEffectResult {
    override fun dispose() {
        try {
            AnalyticsHub.instance?.run {
                val article_id = article.id
                // A blank position becomes null and "3" becomes 3, while non-numeric text makes
                // toInt throw, and the catch then drops the whole report.
                val codeSection = article.wrapperPosition?.let {
                    if (it.trim { ch -> ch <= ' ' } != "") it.toInt() else null
                }
                this.impression(
                    articleId = article_id,
                    listPos = codeSection,
                    listName = "תוצאות חיפוש",
                    pageType = "Search",
                    campaignName = "App Marco"
                )
            }
        } catch (ex: Exception) {
        }
    }
}

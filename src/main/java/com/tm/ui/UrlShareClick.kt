/*
 * Click handler that shares the article's title and link through Utils.urlShare with the given
 * context.
 */
package com.tm.ui

import android.content.Context
import com.tm.objects.Article
import com.tm.util.Utils

internal class UrlShareClick(
    private val context: Context,
    private val article: Article,
): () -> Unit {
    override fun invoke() {
        Utils.urlShare(context, article.title, article.link, null)
    }
}

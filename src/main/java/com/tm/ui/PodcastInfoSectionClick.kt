/*
 * A click action that calls onClickSectionTitle with the article's link and title, plus two fixed
 * extra arguments.
 */
package com.tm.ui

import android.content.Context
import com.tm.objects.Article

internal class PodcastInfoSectionClick(
    private val context: Context,
    private val article: Article,
) : () -> Unit {
    override fun invoke() {
        onClickSectionTitle(context, article.link, article.title, "", "Podcast")
    }
}

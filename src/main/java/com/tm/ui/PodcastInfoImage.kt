/*
 * An image provider that returns the article's podcast image, read again each time it is invoked.
 */
package com.tm.ui

import com.tm.objects.Article

internal class PodcastInfoImage(
    private val article: Article,
) : () -> Any? {
    override fun invoke(): Any? = article.podcastImage
}

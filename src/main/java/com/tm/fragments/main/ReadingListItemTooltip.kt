/*
 * Marks an article as the one showing a tooltip by storing its id as text, which replaces any
 * earlier id.
 */
package com.tm.fragments.main

import com.tm.objects.Article

class ReadingListItemTooltip(
    private val fragment: ReadingListFragment,
) : (Article) -> Unit {
    override fun invoke(article: Article) {
        fragment.activeTooltipArticleId.value = article.id.toString()
    }
}

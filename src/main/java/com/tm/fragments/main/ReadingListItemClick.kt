/*
 * Binds one article to the item-click callback, giving a no-argument handler for that row.
 */
package com.tm.fragments.main

import com.tm.objects.Article

class ReadingListItemClick(
    private val onReadingListItemClick: (Article) -> Unit,
    private val article: Article,
) : () -> Unit {
    override fun invoke() {
        onReadingListItemClick(article)
    }
}

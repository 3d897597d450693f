/*
 * Hands a clicked article to the fragment's openArticle and adds no logic of its own.
 */
package com.tm.fragments.main

internal class ReadingListOpenArticle(
    private val fragment: ReadingListFragment
) : kotlin.Function1<com.tm.objects.Article, kotlin.Unit> {
    override fun invoke(article: com.tm.objects.Article) {
        fragment.openArticle(article)
    }
}

package com.tm.fragments.main

/**
 * Applies the chosen category id as the fragment's article filter, then clears
 * activeTooltipArticleId.
 */
internal class ReadingListCategorySelected(
    private val fragment: ReadingListFragment
) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(categoryId: kotlin.String) {
        fragment.filterArticlesByCategoryId(categoryId, false)
        fragment.activeTooltipArticleId.value = ""
    }
}

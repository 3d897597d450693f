/*
 * Clears the fragment's activeTooltipArticleId each time it is invoked.
 */
package com.tm.fragments.main

internal class ReadingListDismissTooltip(
    private val fragment: ReadingListFragment
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.activeTooltipArticleId.value = ""
    }
}

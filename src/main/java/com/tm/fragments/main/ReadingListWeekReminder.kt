/*
 * Requests a "week" alert reminder for one article, clears activeTooltipArticleId and records the
 * article's id in requestedAlertArticleIds.
 */
package com.tm.fragments.main

internal class ReadingListWeekReminder(
    private val fragment: ReadingListFragment,
    private val article: com.tm.objects.Article
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.sendReminderRequest(article, "week", "alert")
        fragment.activeTooltipArticleId.value = ""
        val previousIds = fragment.requestedAlertArticleIds.value
        // Ids are appended comma-first, so ",7" becomes ",7,9".
        fragment.requestedAlertArticleIds.value = "$previousIds,${article.id}"
    }
}

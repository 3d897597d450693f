/*
 * Requests a "day" alert reminder for one article, clears activeTooltipArticleId and records the
 * article's id in requestedAlertArticleIds.
 */
package com.tm.fragments.main

internal class ReadingListDayReminder(
    private val fragment: ReadingListFragment,
    private val article: com.tm.objects.Article
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.sendReminderRequest(article, "day", "alert")
        fragment.activeTooltipArticleId.value = ""
        val previousIds = fragment.requestedAlertArticleIds.value
        // Ids are appended comma-first, so "" becomes ",7".
        fragment.requestedAlertArticleIds.value = "$previousIds,${article.id}"
    }
}

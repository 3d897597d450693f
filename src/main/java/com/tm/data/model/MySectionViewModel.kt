/*
 * Tracks which article teasers a user has seen and reports them once each to a personalization
 * backend and to the analytics hub. Scrolled ranges go through updateReadingHistory, which posts
 * new ids at once. addTeaserIdReadingHistory collects ids that sendReadingHistory later posts as
 * one comma-joined batch. All dedup state lives in this ViewModel, and requests run in
 * viewModelScope.
 */
package com.tm.data.model

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tm.analytics.AnalyticsHub
import com.tm.controller.Preferences
import com.tm.data.repository.PersonalizationRepository
import com.tm.objects.Article
import com.tm.objects.SectionListItem
import com.tm.util.Utils
import kotlinx.coroutines.launch

class MySectionViewModel : ViewModel() {

    private val personalizationRepository = PersonalizationRepository()

    /**
     * Ids already passed to updateReadingHistory; it only grows and is separate from teaserIdSent.
     */
    private val sentIds = mutableSetOf<String>()
    /**
     * Ids waiting for the next sendReadingHistory batch, kept free of duplicates by
     * addTeaserIdReadingHistory.
     */
    val teaserIdSent: MutableList<String> = mutableListOf()
    private val impressionsIdsSet: MutableList<String> = mutableListOf()
    private val pagesViewed: MutableList<String> = mutableListOf()
    private val teaserImpressionsViewedList: MutableList<String> = mutableListOf()
    private val teaserImpressionsNotViewedList: MutableList<TeaserImpression> = mutableListOf()

    fun updateReadingHistory(
        context: Context,
        fromIndex: Int,
        toIndex: Int,
        teasers: List<SectionListItem>
    ) {
        // The end is inclusive and clamped: fromIndex 2, toIndex 9 with 5 teasers gives subList(2,
        // 5), which is items 2 to 4. A fromIndex above the clamped end makes subList throw.
        val visibleTeasers: List<SectionListItem> = teasers
            .subList(
                fromIndex,
                minOf(toIndex + 1, teasers.size)
            )

        // Only ids not already reported are sent
        val newIds: List<String> = visibleTeasers
            .mapNotNull { it.article?.id }
            .minus(sentIds)

        if (newIds.isNotEmpty()) {
            viewModelScope.launch {
                personalizationRepository.updateReadingHistory(context, newIds)
            }
        }

        // Ids are marked as sent when the request is launched, not when it succeeds.
        sentIds.addAll(newIds)
    }

    @SuppressLint("HardwareIds")
    fun getUserId(context: Context): String {
        // Either branch throws if the stored value is null.
        return if (Preferences.getInstance().isLoggedIn) {
            Preferences.getInstance().userId!!
        } else Utils.getAndroidId(context)!!
    }

    fun addTeaserIdReadingHistory(article: Article, url: String) {
        // Ids are collected only under the same flag and login checks that sendReadingHistory
        // applies.
        if (Utils.isUpdateReadingHistory() && Preferences.getInstance().isLoggedIn) {
            if (!teaserIdSent.contains(article.id)) {
                teaserIdSent.add(article.id!!)
            }
        }
    }

    fun sendReadingHistory(context: Context) {
        if (Utils.isUpdateReadingHistory()
            && Preferences.getInstance().isLoggedIn
            && teaserIdSent.isNotEmpty()
        ) {
            viewModelScope.launch {
                // joinToString separates with a comma and space, which the replace strips, so [a,
                // b] becomes "a,b".
                personalizationRepository.updateReadingHistoryForMe(context,
                    teaserIdSent.joinToString().replace(", ", ","))
            }
            // Clearing means the next call sends only ids added after this one.
            teaserIdSent.clear()
            impressionsIdsSet.clear()
        }
    }

    fun sendArticleImpressions(
        article: Article,
        url: String,
        pageType: String? = "Section"
    ) {
        val impressionPage = article.impressionPage
        if (impressionPage != null) {
            if (!pagesViewed.contains(impressionPage)) {
                pagesViewed.add(impressionPage)
            }
        }

        try {
            // Each article id is reported once per ViewModel, and any exception from the analytics
            // call or the id is swallowed.
            if (!teaserImpressionsViewedList.contains(article.id)) {
                AnalyticsHub.getInstance()?.impressionJson(
                    article.biData,
                    url,
                    pageType,
                    article.wrapperName
                )
                teaserImpressionsViewedList.add(article.id!!)
            }
        } catch (e: Exception) {
            // Nothing to do here
        }
    }

    fun addTeaserImpressionNotViewed(article: Article, url: String) {
        // The duplicate check uses TeaserImpression's data-class equality, so the same article,
        // url and page name are stored once.
        if (!teaserImpressionsNotViewedList.contains(
                TeaserImpression(article, url, article.impressionPage)
            )
        ) {
            teaserImpressionsNotViewedList.add(
                TeaserImpression(article, url, article.impressionPage)
            )
        }
    }

    data class TeaserImpression(
        val article: Article,
        val url: String,
        val pageName: String?
    )
}

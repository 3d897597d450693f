/*
 * Keeps the personalization state for a section feed. It collects ids of articles read by a
 * logged-in user and sends them to PersonalizationRepository in one comma-separated string, and it
 * logs an analytics impression once per article id. Interest, live-blog and newsletter calls
 * either return a LiveData that emits one repository result, computed on Dispatchers.Default, or
 * are suspend calls the caller runs in its own scope. addTeaserIdReadingHistory fills the buffer
 * that sendReadingHistory empties.
 */
package com.renvevik.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.data.model.InterestActionRequest
import com.renvevik.data.model.InterestActionResponse
import com.renvevik.data.model.LiveBlogCountResponse
import com.renvevik.data.model.NewsletterRegisterResponse
import com.renvevik.data.repository.PersonalizationRepository
import com.renvevik.objects.Article
import com.renvevik.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MySectionViewModel : ViewModel() {
    
    private val personalizationRepository = PersonalizationRepository()

    private val sentIds = mutableSetOf<String>()
    val teaserIdSent = mutableListOf<String>()
    private val impressionsIdsSet = mutableListOf<String>()
    private val pagesViewed = mutableListOf<String>()
    private val teaserImpressionsViewedList = mutableListOf<String>()


    /**
     * Uses the user id when logged in and the device Android id otherwise; the !! throws if the
     * selected value is null.
     */
    fun getUserId(): String = if (Preferences.getInstance().isLoggedIn) {
        Preferences.getInstance().userId!!
    } else {
        Preferences.getInstance().deviceAndroidId!!
    }

    fun addTeaserIdReadingHistory(context: Context, article: Article, url: String) {
        if (Utils.isUpdateReadingHistory() && Preferences.getInstance().isLoggedIn) {
            // Each id is stored once, and only while reading-history updates are enabled and the
            // user is logged in.
            if(!teaserIdSent.contains(article.id))
                teaserIdSent.add(article.id!!)
        }
    }

    fun sendReadingHistory(context: Context) {
        if (Utils.isUpdateReadingHistory() && Preferences.getInstance().isLoggedIn && teaserIdSent.isNotEmpty()) {
            viewModelScope.launch {
                // joinToString separates with ", " by default, so ["a","b"] becomes "a, b" and
                // then "a,b".
                val ids = teaserIdSent.joinToString().replace(", ", ",")
                personalizationRepository.updateReadingHistoryForMe(context, ids)
            }
            // viewModelScope uses Dispatchers.Main.immediate, so when called on the main thread
            // the coroutine builds the ids string before these clears run.
            teaserIdSent.clear()
            impressionsIdsSet.clear()
        }
    }

    /**
     * pagesViewed keeps each distinct impressionPage once. The impression goes out at most once
     * per article id. Any exception is swallowed, so an article with a null id is logged on every
     * call because the !! throws before the id is stored.
     */
    fun sendArticleImpressions(article: Article, url: String, pageType: String = "Section") {
        article.impressionPage?.let {
            if (!pagesViewed.contains(it)) {
                pagesViewed.add(it)
            }
        }
        try {
            if (!teaserImpressionsViewedList.contains(article.id)) {
                AnalyticsHub.getInstance()?.impressionJson(article.biData, url, pageType, article.wrapperName)
                teaserImpressionsViewedList.add(article.id!!)
            }
        } catch (e: Exception) {
        }
    }

    // Teaser Impressions (Analytics) tracking
    data class TeaserImpression(val article: Article, val url: String, val pageName: String?)

    /**
     * The liveData block runs when the LiveData is first observed and emits one value, which may
     * be null.
     */
    fun getPersonalInterests(context: Context): LiveData<InterestActionResponse?> {
        val request = InterestActionRequest().apply {
            action = "getInterests"
        }
        return liveData(Dispatchers.Default) {
            emit(personalizationRepository.sendInterestAction(context, request))
        }
    }

    fun checkInterest(context: Context, interestId: String, isAuthor: Boolean = false): LiveData<InterestActionResponse?> {
        val request = InterestActionRequest().apply {
            action = "checkInterest"
            this.interestId = interestId ?: ""
            this.isAuthor = isAuthor
        }
        return liveData(Dispatchers.Default) {
            emit(personalizationRepository.sendInterestAction(context, request))
        }
    }

     /**
      * Suspends until the repository answers; a null interestId is sent as an empty string.
      */
     suspend fun addPersonalInterest(context: Context?, interestId: String?, isAuthor: Boolean = false): InterestActionResponse? {
        val request = InterestActionRequest().apply {
            action = "addInterest"
            this.interestId = interestId ?: ""
            this.isAuthor = isAuthor
        }
        return personalizationRepository.sendInterestAction(context, request)
    }

    suspend fun removePersonalInterest(context: Context?, interestId: String?, isAuthor: Boolean = false): InterestActionResponse? {
        val request = InterestActionRequest().apply {
            action = "removeInterest"
            this.interestId = interestId ?: ""
            this.isAuthor = isAuthor
        }
        return personalizationRepository.sendInterestAction(context, request)
    }

    /**
     * Emits the repository's live-blog count for articleId once, off the main thread.
     */
    fun getLiveBlogUpdates(context: Context, articleId: String): LiveData<LiveBlogCountResponse?> {
        return liveData(Dispatchers.Default) {
            emit(personalizationRepository.getLiveBlogUpdates(context, articleId))
        }
    }

    /**
     * Emits one newsletter registration result; the request takes only the context.
     */
    fun sendNewsletterRegister(context: Context): LiveData<NewsletterRegisterResponse?> {
        return liveData(Dispatchers.Default) {
            emit(personalizationRepository.sendNewsletterRegister(context))
        }
    }
}

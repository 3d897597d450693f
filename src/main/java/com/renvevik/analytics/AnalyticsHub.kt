/*
 * Turns app events into analytics records and sends them in the background through
 * AnalyticsRepository. One shared hub is reached through the companion's lazily created instance.
 * init must supply a Context first: every event is built inside context?.let, so without one
 * nothing is built and nothing is sent. Each public method maps its arguments onto Event.Builder
 * setters on the caller's thread, then launches an IO coroutine that sends the result as an
 * action, an impression or a request. cleanup cancels pending sends and leaves the scope open for
 * later ones.
 */
package com.renvevik.analytics

import android.content.Context
import com.obradex.R
import com.renvevik.data.repository.AnalyticsRepository
import com.renvevik.objects.Article
import com.renvevik.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONObject

class AnalyticsHub {
    /**
     * Stays null until init runs; once set, every later event reads it to build and resolve URLs.
     */
    private var context: Context? = null
    /**
     * The IO dispatcher keeps repository sends off the calling thread, and the Job is the parent
     * of every launched send, so cleanup can cancel them together.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * All three send paths (action, impression, request) go through this one repository.
     */
    internal val analyticsRepository = AnalyticsRepository()

    /**
     * Each call replaces any earlier Context; events built before the first call are dropped.
     */
    fun init(con: Context) { context = con }

    /**
     * Only the children are cancelled, not the Job itself, so the scope still accepts new launches
     * after cleanup.
     */
    fun cleanup() { coroutineScope.coroutineContext.cancelChildren() }

    /**
     * Builds an action event. authorId, authorName and email feed the newsletter segment and email
     * setters, not author fields, and action defaults to 0 rather than null.
     */
    fun action(abTestName: String? = null, abTestGroup: String? = null,
               action: Int? = 0, additionalInfo: String? = null,
               articleId: String? = null, articleType: String? = null,
               authorId: String? = null, authorName: String? = null,
               campaignDetails: String? = null, campaignName: String? = null,
               feature: String? = null, featureType: String? = null,
               listName: String? = null, listId: String? = null,
               listPos: Int? = null, recommendationType: String? = null,
               pagePos: Int? = null, pageType: String? = null,
               personalFeature: String? = null, url: String? = null,
               prodNo: Int? = null, stage: String? = null,
               teaserType: String? = null, teaserId: String? = null,
               email: String? = null, writerName: String? = null) {

        // The event is built here, synchronously on the caller's thread. It is null when init has
        // not run, and the launched coroutine then does nothing.
        val event = context?.let {
            Event.Builder()
                    .abTestName(abTestName)
                    .abTestGroup(abTestGroup)
                    .action(action)
                    .additionalInfo(additionalInfo)
                    .articleId(articleId)
                    .articleType(articleType)
                    .campaignDetails(campaignDetails)
                    .campaignName(campaignName)
                    .feature(feature)
                    .featureType(featureType)
                    .listName(listName)
                    .listId(listId)
                    .listPos(listPos)
                    .newsletterSegmentId(authorId)
                    .newsletterSegmentName(authorName)
                    .newsletterEmail(email)
                    .recommendationType(recommendationType)
                    .pagePos(pagePos)
                    .pageType(pageType)
                    .personalFeature(personalFeature)
                    .prodNo(prodNo)
                    .stage(stage)
                    .teaserType(teaserType)
                    .teaserId(teaserId)
                    .url(it, url)
                    .writerName(writerName)
                    .build(it)
        }

        // A coroutine is launched even for a null event; only the send is skipped.
        coroutineScope.launch {
            event?.let { analyticsRepository.sendAction(it) }
        }
    }

    /**
     * Same as action, but the next-article, teaser and list fields can come from a JSON string.
     * Any explicit argument wins over the JSON value, and writerName is never set here.
     */
    fun actionWithBiDataObject(abTestName: String? = null, abTestGroup: String? = null,
                               action: Int? = 0, additionalInfo: String? = null,
                               articleId: String? = null, nextArticleId: String? = null,
                               articleType: String? = null, authorId: String? = null,
                               authorName: String? = null, campaignDetails: String? = null,
                               campaignName: String? = null, feature: String? = null,
                               featureType: String? = null, listName: String? = null,
                               listId: String? = null, listPos: Int? = null,
                               recommendationType: String? = null, pagePos: Int? = null,
                               pageType: String? = null, personalFeature: String? = null,
                               url: String? = null, prodNo: Int? = null,
                               stage: String? = null, teaserType: String? = null,
                               teaserId: String? = null, email: String? = null,
                               biJsonData: String? = null) {

        // This parse sits outside any try, so malformed biJsonData throws a JSONException to the
        // caller before any event is built.
        val biJson = biJsonData?.let { JSONObject(biJsonData) }

        val event = context?.let {
            // Fallback example: with teaserType null and biJson {"next_article_viewname":"x"},
            // teaserType becomes "x". A missing key gives null through optString's null fallback.
            // listPos is read with getInt only after has() confirms the key, so a missing position
            // stays null.
            Event.Builder()
                    .abTestName(abTestName)
                    .abTestGroup(abTestGroup)
                    .action(action)
                    .additionalInfo(additionalInfo)
                    .articleId(articleId)
                    .articleType(articleType)
                    .campaignDetails(campaignDetails)
                    .campaignName(campaignName)
                    .feature(feature)
                    .featureType(featureType)
                    .newsletterSegmentId(authorId)
                    .newsletterSegmentName(authorName)
                    .newsletterEmail(email)
                    .recommendationType(recommendationType)
                    .pagePos(pagePos)
                    .pageType(pageType)
                    .personalFeature(personalFeature)
                    .prodNo(prodNo)
                    .stage(stage)
                    .nextArticleId(nextArticleId ?: biJson?.optString("next_article_id", null))
                    .teaserType(teaserType ?: biJson?.optString("next_article_viewname", null))
                    .teaserId(teaserId ?: biJson?.optString("next_article_teaser_id", null))
                    .listId(listId ?: biJson?.optString("next_article_list_id", null))
                    .listName(listName ?: biJson?.optString("next_article_list_name", null))
                    .listPos(listPos ?: biJson?.takeIf { it.has("next_article_noinlist") }?.getInt("next_article_noinlist"))
                    .url(context!!, url)
                    .build(it)
        }

        coroutineScope.launch {
            event?.let { analyticsRepository.sendAction(it) }
        }
    }

    /**
     * Most fields come from the Article: A/B test, article type, list name and id, teaser type and
     * id, and the recommendation flags. The call supplies the action and campaign details.
     */
    fun actionArticle(action: Int? = 0, additionalInfo: String? = null,
                      article: Article,
                      articleId: String? = null, nextArticleId: String? = null,
                      authorId: String? = null, authorName: String? = null,
                      campaignDetails: String? = null, campaignName: String? = null,
                      feature: String? = null, featureType: String? = null,
                      pagePos: Int? = null, pageType: String? = null,
                      url: String? = null, prodNo: Int? = null,
                      stage: String? = null,
                      email: String? = null) {

        // List and page positions are read from the article only when no articleId is passed;
        // otherwise they stay null unless pagePos is given.
        val event = context?.let {
            // list pos handling
            var listPos : Int? = null

            // positions are only taken from the article when no article id was passed
            if (articleId == null && article.wrapperPosition != null) {
                // Text that trims to empty yields null, and other text goes to toInt as is. For
                // example, "  " gives null and "4" gives 4, while text that is not a plain integer
                // throws NumberFormatException out of actionArticle.
                val pos  = article.wrapperPosition.let {
                    if (it?.trim() != "") article.wrapperPosition?.toInt() else null }
                listPos = pos
            }

            // page pos handling
            val finalPagePos = pagePos ?: (
                    if (articleId == null && article.pagePosition != null) {
                        // Used only when pagePos is null, with the same blank-to-null parsing as
                        // the list position above.
                        val pos = article.pagePosition.let {
                            if (it?.trim() != "") article.pagePosition?.toInt() else null }
                        pos
                    } else null
                    )


            // personalFeature is the literal "True" only for articles from recommendations, else
            // null. The recommendation type is derived from article.origin by Utils.getRecType.
            Event.Builder()
                    .abTestName(article.abTestName)
                    .abTestGroup(article.abTestGroup)
                    .action(action)
                    .additionalInfo(additionalInfo)
                    .articleId(articleId)
                    .nextArticleId(nextArticleId)
                    .articleType(article.articleType)
                    .campaignDetails(campaignDetails)
                    .campaignName(campaignName)
                    .feature(feature)
                    .featureType(featureType)
                    .listName(article.wrapperName)
                    .listId(article.listId)
                    .listPos(listPos)
                    .newsletterSegmentId(authorId)
                    .newsletterSegmentName(authorName)
                    .newsletterEmail(email)
                    .recommendationType(Utils.getRecType(article.origin))
                    .pagePos(finalPagePos)
                    .pageType(pageType)
                    .personalFeature(
                            if (article.isFromRecommendations) "True" else null
                            )
                    .prodNo(prodNo)
                    .stage(stage)
                    .teaserType(article.type)
                    .teaserId(article.teaserId)
                    .url(it, url)
                    .build(it)
        }

        coroutineScope.launch {
            event?.let { analyticsRepository.sendAction(it) }
        }
    }

    /**
     * The url default is resolved when each call is made, from the base_url resource. It is null
     * if no Context is set, and pageType defaults to an empty string.
     */
    fun actionJson(biJsonStr: String? = null,
                   url: String? = context?.getString(R.string.base_url),
                   pageType: String? = "",
                   listName: String? = null) {

        // Parse and build errors are swallowed here, so an invalid JSON string sends nothing and
        // reports nothing.
        try {

            // Null, empty and whitespace-only strings return before any parsing.
            if (biJsonStr.isNullOrBlank()) {
                // Not a valid JSON string.
                return
            }

            val biJson = JSONObject(biJsonStr)
            // listName is passed by name so the fifth buildJson parameter keeps its default;
            // impressionJson passes true in that slot instead.
            val jsonEvent = context?.let {
                Event.Builder().buildJson(it, biJson, url, pageType, listName = listName)
            }

            // The try wraps only the launch call; an exception thrown later inside the coroutine
            // is not caught by it.
            coroutineScope.launch {
                jsonEvent?.let { analyticsRepository.sendAction(it) }
            }
        } catch (e: Exception) { } // Not a valid JSON object
    }

    /**
     * Builds an impression with fewer fields than action: no action code, product number,
     * additional info or newsletter segment. It is sent through sendImpression.
     */
    fun impression(abTestName: String? = null, abTestGroup: String? = null,
                   articleId: String? = null, articleType: String? = null,
                   campaignDetails: String? = null, campaignName: String? = null,
                   feature: String? = null, featureType: String? = null,
                   listPos: Int? = null, listName: String? = null, listId: String? = null,
                   pagePos: Int? = null, pageType: String? = null, pathOrUrl: String? = null,
                   stage: String? = null,
                   teaserType: String? = null, teaserId: String? = null,
                   email: String? = null, recommendationType: String? = null) {

        val event = context?.let {
            Event.Builder()
                    .abTestName(abTestName)
                    .abTestGroup(abTestGroup)
                    .articleId(articleId)
                    .articleType(articleType)
                    .campaignDetails(campaignDetails)
                    .campaignName(campaignName)
                    .feature(feature)
                    .featureType(featureType)
                    .listPos(listPos)
                    .listName(listName)
                    .listId(listId)
                    .newsletterEmail(email)
                    .pagePos(pagePos)
                    .pageType(pageType)
                    .stage(stage)
                    .teaserType(teaserType)
                    .teaserId(teaserId)
                    .url(it, pathOrUrl)
                    .recommendationType(recommendationType)
                    .build(it)
        }

        coroutineScope.launch {
            event?.let { analyticsRepository.sendImpression(it) }
        }
    }

    /**
     * Mirrors actionJson, but passes true as buildJson's fifth argument and sends the result as an
     * impression. Blank input is skipped by the if rather than an early return.
     */
    fun impressionJson(biJsonStr: String? = null,
                       url: String? = context?.getString(R.string.base_url),
                       pageType: String? = "",
                       listName: String? = null) {

        try {
            if (!biJsonStr.isNullOrBlank()) {
                val biJson = JSONObject(biJsonStr)
                val jsonEvent = context?.let {
                    Event.Builder().buildJson(it, biJson, url, pageType, true, listName)
                }

                coroutineScope.launch {
                    jsonEvent?.let { analyticsRepository.sendImpression(it) }
                }
            }
        } catch (e: Exception) {} // Not a valid JSON object
    }

    /**
     * Records a page request with only page type, URL and writer name, and sends it through
     * sendRequest.
     */
    fun request(pageType: String? = null, pathOrUrl: String? = null, writerName: String? = null) {

        val event = context?.let {
            Event.Builder()
                    .pageType(pageType)
                    .url(it, pathOrUrl)
                    .writerName(writerName)
                    .build(it)
        }

        coroutineScope.launch {
            event?.let { analyticsRepository.sendRequest(it) }
        }
    }

    /**
     * Holds the single hub that every caller shares, created on first request.
     */
    companion object {
        /**
         * Volatile makes a hub written by one thread visible to others that read it outside the
         * lock.
         */
        @Volatile
        private var hub: AnalyticsHub? = null

        /** The same hub as getInstance(), for the Kotlin callers that read it as a property. */
        val instance: AnalyticsHub?
            @JvmName("instance") get() = getInstance()

        /**
         * JvmStatic lets Java callers call getInstance directly on the class.
         */
        @JvmStatic
        fun getInstance(): AnalyticsHub? {
            // Double-checked locking. The outer check avoids taking the lock once the hub exists,
            // and the inner check stops two threads that both saw null from each creating a hub.
            if (hub == null) {
                synchronized(this) {
                    if (hub == null) {
                        hub = AnalyticsHub()
                    }
                }
            }
            // Read again after the lock so a caller that lost the race returns the hub another
            // thread created.
            return hub
        }
    }
}

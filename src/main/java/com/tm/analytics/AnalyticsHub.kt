package com.tm.analytics

import android.content.Context
import com.evmevex.R
import com.renvevik.analytics.Event
import com.tm.data.repository.AnalyticsRepository
import com.tm.objects.Article
import com.tm.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The older screens' hub for BI events, sent through this version's AnalyticsRepository. The
 * positional parameters keep the order the Java callers pass them in; the named ones after them
 * are the other names the screens give the same event fields, each falling back into its field.
 * Every event method needs init to have been called first: while context is null nothing is sent.
 */
class AnalyticsHub {
    private var context: Context? = null
    private val coroutineScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)
    internal val analyticsRepository = AnalyticsRepository()

    fun init(con: Context) { context = con }

    fun cleanup() { coroutineScope.coroutineContext.cancelChildren() }

    @JvmOverloads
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
               email: String? = null,
               biActionType: Int? = null, actionType: Int? = null, actionId: Int? = null,
               actionOrigin: Int? = null, featureCategory: Int? = null, actionName: Any? = null,
               onClickType: String? = null, itemType: String? = null, caId: String? = null,
               sectionName: String? = null, pgType: String? = null, enhanceMetric: String? = null,
               referrerUrl: String? = null, src: String? = null, columnId: Int? = null,
               wrapperPos: Int? = null, buttonPosition: String? = null,
               featureName: String? = null, postId: String? = null, eventName: String? = null,
               destination: String? = null, featureGroup: String? = null, area: String? = null,
               itemTag: String? = null, componentType: String? = null, factModule: String? = null,
               itemGroup: String? = null, componentGroup: String? = null,
               featureText: String? = null, label: String? = null, text: String? = null,
               actionTarget: String? = null, customizedBannerUrl: String? = null,
               comments: String? = null, productList: String? = null,
               componentName: String? = null, sectionId: String? = null,
               actionSource: String? = null, factTabName: String? = null,
               itemCategory: String? = null, page: String? = null, item6: String? = null,
               campaignId: Int? = null) {

        val event = context?.let {
            Event.Builder()
                    .abTestName(abTestName)
                    .abTestGroup(abTestGroup)
                    .action(biActionType ?: actionType ?: actionId ?: actionOrigin ?: featureCategory
                            ?: actionName as? Int ?: action)
                    .additionalInfo(additionalInfo)
                    .articleId(articleId ?: page ?: item6)
                    .articleType(articleType)
                    .campaignDetails(campaignDetails ?: featureText ?: label ?: text ?: actionTarget
                            ?: customizedBannerUrl ?: comments ?: productList)
                    .campaignName(campaignName ?: componentGroup)
                    .feature(feature ?: featureName ?: postId ?: eventName ?: destination
                            ?: actionName as? String)
                    .featureType(featureType ?: featureGroup ?: area ?: itemTag ?: componentType
                            ?: factModule ?: itemGroup)
                    .listName(listName ?: componentName ?: sectionId ?: actionSource ?: factTabName)
                    .listId(listId)
                    .listPos(listPos ?: wrapperPos)
                    .newsletterSegmentId(authorId)
                    .newsletterSegmentName(authorName)
                    .newsletterEmail(email)
                    .recommendationType(recommendationType)
                    .pagePos(pagePos ?: columnId ?: buttonPosition?.toIntOrNull())
                    .pageType(pageType ?: sectionName ?: pgType ?: enhanceMetric ?: itemCategory)
                    .personalFeature(personalFeature)
                    .prodNo(prodNo ?: campaignId)
                    .stage(stage)
                    .teaserType(teaserType ?: onClickType ?: itemType)
                    .teaserId(teaserId ?: caId)
                    .url(it, url ?: referrerUrl ?: src)
                    .build(it)
        }

        coroutineScope.launch {
            event?.let { analyticsRepository.sendAction(it) }
        }
    }

    @JvmOverloads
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
                               biJsonData: String? = null,
                               actionName: Int? = null, actionType: String? = null,
                               biData: String? = null, factModule: String? = null,
                               factPageType: String? = null, factSectionName: String? = null,
                               page: String? = null) {

        // A malformed biJsonData throws JSONException here, before any event is built.
        val biJson = (biJsonData ?: biData)?.let { JSONObject(it) }

        val event = context?.let {
            Event.Builder()
                    .abTestName(abTestName)
                    .abTestGroup(abTestGroup)
                    .action(actionName ?: action)
                    .additionalInfo(additionalInfo)
                    .articleId(articleId)
                    .articleType(articleType)
                    .campaignDetails(campaignDetails)
                    .campaignName(campaignName)
                    .feature(feature ?: actionType ?: page)
                    .featureType(featureType ?: factModule)
                    .newsletterSegmentId(authorId)
                    .newsletterSegmentName(authorName)
                    .newsletterEmail(email)
                    .recommendationType(recommendationType)
                    .pagePos(pagePos)
                    .pageType(pageType ?: factPageType)
                    .personalFeature(personalFeature)
                    .prodNo(prodNo)
                    .stage(stage)
                    .nextArticleId(nextArticleId ?: biJson?.optString("next_article_id", null))
                    .teaserType(teaserType ?: biJson?.optString("next_article_viewname", null))
                    .teaserId(teaserId ?: biJson?.optString("next_article_teaser_id", null))
                    .listId(listId ?: biJson?.optString("next_article_list_id", null))
                    .listName(listName ?: biJson?.optString("next_article_list_name", null))
                    .listPos(listPos ?: biJson?.takeIf { it.has("next_article_noinlist") }?.getInt("next_article_noinlist"))
                    .url(it, url ?: factSectionName)
                    .build(it)
        }

        coroutineScope.launch {
            event?.let { analyticsRepository.sendAction(it) }
        }
    }

    /**
     * Most list and teaser fields come from the article (article or teaser); the explicit arguments
     * cover only action, page, campaign and newsletter data.
     */
    fun actionArticle(action: Int? = 0, additionalInfo: String? = null,
                      article: Article? = null,
                      articleId: String? = null, nextArticleId: String? = null,
                      authorId: String? = null, authorName: String? = null,
                      campaignDetails: String? = null, campaignName: String? = null,
                      feature: String? = null, featureType: String? = null,
                      pagePos: Int? = null, pageType: String? = null,
                      url: String? = null, prodNo: Int? = null,
                      stage: String? = null,
                      email: String? = null,
                      biActionType: Int? = null, teaser: Article? = null,
                      sectionName: String? = null, articlePageName: String? = null,
                      referrerUrl: String? = null, caId: String? = null,
                      articleTeaserType: String? = null,
                      sequence: Int? = null, position: Int? = null) {

        val art = article ?: teaser ?: return
        val event = context?.let {
            // positions are only taken from the article when no article id was passed
            var listPos: Int? = null
            if (articleId == null && art.wrapperPosition != null) {
                listPos = art.wrapperPosition.let {
                    if (it?.trim() != "") art.wrapperPosition?.toInt() else null }
            }

            val finalPagePos = pagePos ?: sequence ?: position ?: (
                    if (articleId == null && art.pagePosition != null) {
                        art.pagePosition.let {
                            if (it?.trim() != "") art.pagePosition?.toInt() else null }
                    } else null
                    )

            Event.Builder()
                    .abTestName(art.abTestName)
                    .abTestGroup(art.abTestGroup)
                    .action(biActionType ?: action)
                    .additionalInfo(additionalInfo)
                    .articleId(articleId ?: caId)
                    .nextArticleId(nextArticleId)
                    .articleType(art.articleType)
                    .campaignDetails(campaignDetails)
                    .campaignName(campaignName)
                    .feature(feature)
                    .featureType(featureType)
                    .listName(art.wrapperName)
                    .listId(art.listId)
                    .listPos(listPos)
                    .newsletterSegmentId(authorId)
                    .newsletterSegmentName(authorName)
                    .newsletterEmail(email)
                    .recommendationType(Utils.getRecType(art.origin))
                    .pagePos(finalPagePos)
                    .pageType(pageType ?: sectionName ?: articlePageName)
                    .personalFeature(if (art.isFromRecommendations) "True" else null)
                    .prodNo(prodNo)
                    .stage(stage)
                    .teaserType(articleTeaserType ?: art.type)
                    .teaserId(art.teaserId)
                    .url(it, url ?: referrerUrl)
                    .build(it)
        }

        coroutineScope.launch {
            event?.let { analyticsRepository.sendAction(it) }
        }
    }

    @JvmOverloads
    fun actionJson(biJsonStr: String? = null,
                   url: String? = context?.getString(R.string.base_url),
                   pageType: String? = "",
                   listName: String? = null,
                   referrerUrl: String? = null, sectionName: String? = null,
                   articleSeq: String? = null) {

        try {
            // Null, empty and whitespace-only strings return quietly without sending anything.
            if (biJsonStr.isNullOrBlank()) {
                return
            }

            val biJson = JSONObject(biJsonStr)
            val jsonEvent = context?.let {
                Event.Builder().buildJson(it, biJson, referrerUrl ?: url, sectionName ?: pageType,
                        listName = listName ?: articleSeq)
            }

            coroutineScope.launch {
                jsonEvent?.let { analyticsRepository.sendAction(it) }
            }
        } catch (e: Exception) { } // Not a valid JSON object
    }

    @JvmOverloads
    fun impression(abTestName: String? = null, abTestGroup: String? = null,
                   articleId: String? = null, articleType: String? = null,
                   campaignDetails: String? = null, campaignName: String? = null,
                   feature: String? = null, featureType: String? = null,
                   listPos: Int? = null, listName: String? = null, listId: String? = null,
                   pagePos: Int? = null, pageType: String? = null, pathOrUrl: String? = null,
                   stage: String? = null,
                   teaserType: String? = null, teaserId: String? = null,
                   email: String? = null, recommendationType: String? = null,
                   personalFeature: String? = null,
                   featureName: String? = null, featureGroup: String? = null,
                   componentName: String? = null, buttonPosition: String? = null,
                   componentGroup: String? = null, componentType: String? = null,
                   enhanceMetric: String? = null, url: String? = null,
                   tabName: String? = null, campaign: String? = null, pos: Int? = null) {

        val event = context?.let {
            Event.Builder()
                    .abTestName(abTestName)
                    .abTestGroup(abTestGroup)
                    .articleId(articleId)
                    .articleType(articleType)
                    .campaignDetails(campaignDetails)
                    .campaignName(campaignName ?: campaign ?: componentGroup)
                    .feature(feature ?: featureName)
                    .featureType(featureType ?: featureGroup ?: componentType)
                    .listPos(listPos ?: pos)
                    .listName(listName ?: componentName)
                    .listId(listId)
                    .newsletterEmail(email)
                    .pagePos(pagePos ?: buttonPosition?.toIntOrNull())
                    .pageType(pageType ?: enhanceMetric ?: tabName)
                    .personalFeature(personalFeature)
                    .stage(stage)
                    .teaserType(teaserType)
                    .teaserId(teaserId)
                    .url(it, pathOrUrl ?: url)
                    .recommendationType(recommendationType)
                    .build(it)
        }

        coroutineScope.launch {
            event?.let { analyticsRepository.sendImpression(it) }
        }
    }

    @JvmOverloads
    fun impressionJson(biJsonStr: String? = null,
                       url: String? = context?.getString(R.string.base_url),
                       pageType: String? = "",
                       listName: String? = null) {

        try {
            // Same rules as actionJson; the true argument marks the built event as an impression.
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
     * A request event carries only page type, url and writer name.
     */
    @JvmOverloads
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

    companion object {
        @Volatile
        private var hub: AnalyticsHub? = null

        /** The same hub as getInstance(), for the Kotlin screens that read it as a property. */
        val instance: AnalyticsHub
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): AnalyticsHub {
            return hub ?: synchronized(this) {
                hub ?: AnalyticsHub().also { hub = it }
            }
        }
    }
}

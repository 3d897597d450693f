/*
 * Event is a serializable set of analytics fields whose Gson names set the keys used on the wire;
 * every field has a default, so any field a caller leaves unset stays null or keeps its fixed
 * default. Callers fill a nested Builder through chained setters, then call build(context), which
 * adds user, device and app fields read from the Preferences singleton, Utils and the package
 * manager. buildJson instead writes the same common fields into a JSONObject the caller already
 * holds. Both paths share the builder's private helpers for url handling, grace marking, paying
 * status and the user agent. Call url() before build, because the section fields are parsed from
 * the url that is stored at that point.
 */
package com.renvevik.analytics

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.util.Utils
import java.io.Serializable
import java.net.URLEncoder
import org.json.JSONObject

/**
 * An event represents an action (such as article click) that triggers sending the event to analytics.
 * Each event is formed using the event Builder.
 */
data class Event (
    @SerializedName("ab_test_name") val abTestName: String? = null,
    @SerializedName("ab_test_group") val abTestGroup: String? = null,
    val actionType: Int? = null,
    val additionalInfo: String? = null,
    @SerializedName("advertising_id") val advertisingId: String? = null,
    @SerializedName("android_id") val androidId: String? = null,
    val anonymousId: String? = null,
    @SerializedName("article_id") val articleId: String? = null,
    @SerializedName("next_article_id") val nextArticleId: String? = null,
    @SerializedName("next_article_list_id") val listId: String? = null,
    @SerializedName("article_type") val articleType: String? = null,
    @SerializedName("campaign_name") val campaignName: String? = null,
    @SerializedName("campaign_details") val campaignDetails: String? = null,
    @SerializedName("darkmode") val darkMode: Boolean? = false,
    val domain: String = "www.obradex.co.il",
    val feature: String? = null,
    @SerializedName("feature_type") val featureType: String? = null,
    @SerializedName("next_article_noinlist") val listPos: Int? = null,
    @SerializedName("next_article_list_name") val listName: String? = null,
    @SerializedName("newsletter_segment_id") val newsletterSegmentId: String? = null,
    @SerializedName("newsletter_segment_name") val newsletterSegmentName: String? = null,
    @SerializedName("newsletter_email") val newsletterEmail: String? = null,
    @SerializedName("next_article_noinpage") val pagePos: Int? = null,
    @SerializedName("page_type") val pageType: String? = null,
    @SerializedName("Pusr") val payingUser: String? = null,
    @SerializedName("personal_feature") val personalFeature: String? = null,
    @SerializedName("primary_section") val primarySection: String? = null,
    @SerializedName("prod_no") val prodNo: Int? = null,
    @SerializedName("recommendation_type") val recommendationType: String? = null,
    @SerializedName("Rusr") val registeredUser: String? = null,
    @SerializedName("secondary_section") val secondarySection: String? = null,
    val site: Int = 10,
    @SerializedName("sso_id") val ssoId: String? = null,
    val stage: String? = null,
    @SerializedName("next_article_teaser_id") val teaserId: String? = null,
    @SerializedName("next_article_viewname") val teaserType: String? = null,
    val url: String? = "https://www.obradex.co.il",
    @SerializedName("useragent") val userAgent: String? = null,
    val userId: String? = null,
    @SerializedName("user_type") val userType: String? = null,
    @SerializedName("writer_name") val writerName: String? = null
): Serializable {

    // A mutable holder for the per-event values, all private and null until set; each setter
    // writes one field and returns the same instance for chaining, so build can be called
    // repeatedly and reflects the state at each call.
    data class Builder(
        private var abTestName: String? = null,
        private var abTestGroup: String? = null,
        private var action: Int? = null,
        private var additionalInfo: String? = null,
        private var articleId: String? = null,
        private var nextArticleId: String? = null,
        private var listId: String? = null,
        private var articleType: String? = null,
        private var campaignDetails: String? = null,
        private var campaignName: String? = null,
        private var feature: String? = null,
        private var featureType: String? = null,
        private var listName: String? = null,
        private var listPos: Int? = null,
        private var newsletterSegmentId: String? = null,
        private var newsletterSegmentName: String? = null,
        private var newsletterEmail: String? = null,
        private var recommendationType: String? = null,
        private var pagePos: Int? = null,
        private var pageType: String? = null,
        private var personalFeature: String? = null,
        private var prodNo: Int? = null,
        private var stage: String? = null,
        private var teaserType: String? = null,
        private var teaserId: String? = null,
        private var url: String? = null,
        private var writerName: String? = null
    ) {

        /**
         * Setters store exactly what they receive, so passing null clears a value set earlier in
         * the chain.
         */
        fun abTestName(abTestName: String?): Builder {
            this.abTestName = abTestName
            return this
        }

        fun abTestGroup(abTestGroup: String?): Builder {
            this.abTestGroup = abTestGroup
            return this
        }

        fun action(action: Int?): Builder {
            this.action = action
            return this
        }

        fun additionalInfo(additionalInfo: String?): Builder {
            this.additionalInfo = additionalInfo
            return this
        }

        fun articleId(articleId: String?): Builder{
            this.articleId = articleId
            return this
        }

        fun nextArticleId(nextArticleId: String?): Builder{
            this.nextArticleId = nextArticleId
            return this
        }

        fun articleType(articleType: String?): Builder{
            this.articleType = articleType
            return this
        }

        fun campaignDetails(campaignDetails: String?): Builder{
            this.campaignDetails = campaignDetails
            return this
        }

        fun campaignName(campaignName: String?): Builder{
            this.campaignName = campaignName
            return this
        }

        fun feature(feature: String?): Builder{
            this.feature = feature
            return this
        }

        fun featureType(featureType: String?): Builder{
            this.featureType = featureType
            return this
        }

        fun listId(listId: String?): Builder {
            this.listId = listId
            return this
        }

        fun listName(listName: String?): Builder {
            this.listName = listName
            return this
        }

        fun listPos(listPos: Int?): Builder{
            this.listPos = listPos
            return this
        }

        fun newsletterSegmentId(newsletterSegmentId: String?): Builder {
            this.newsletterSegmentId = newsletterSegmentId
            return this
        }

        fun newsletterSegmentName(newsletterSegmentName: String?): Builder {
            this.newsletterSegmentName = newsletterSegmentName
            return this
        }

        fun newsletterEmail(newsletterEmail: String?): Builder {
            this.newsletterEmail = newsletterEmail
            return this
        }

        fun recommendationType(recommendationType: String?): Builder {
            this.recommendationType = recommendationType
            return this
        }

        fun pagePos(pagePos: Int?): Builder{
            this.pagePos = pagePos
            return this
        }

        fun pageType(pageType: String?): Builder{
            this.pageType = pageType
            return this
        }

        fun personalFeature(personalFeature: String?): Builder {
            this.personalFeature = personalFeature
            return this
        }

        fun prodNo(prodNo: Int?): Builder{
            this.prodNo = prodNo
            return this
        }

        fun stage(stage: String?): Builder{
            this.stage = stage
            return this
        }

        fun teaserType(teaserType: String?): Builder{
            this.teaserType = teaserType
            return this
        }

        fun teaserId(teaserId: String?): Builder{
            this.teaserId = teaserId
            return this
        }

        /**
         * Unlike the other setters, this one normalizes at set time, so the stored url already
         * begins with the base url; build runs getUrl again on that value and leaves it unchanged
         * because it already contains the base url.
         */
        fun url(context: Context, pathOrUrl: String?): Builder{
            this.url = getUrl(context, pathOrUrl)
            return this
        }

        fun writerName(writerName: String?): Builder {
            this.writerName = writerName
            return this
        }

        /** Builds an [Event] */
        fun build(context: Context): Event {
            // The signed-in id is read once and reused for ssoId, userId, userType and the
            // registered flag, so all four agree within one event even if preferences change
            // meanwhile.
            val ssoId = Preferences.getInstance().userId
            // The same device id fills both androidId and anonymousId.
            val deviceAndroidId = Preferences.getInstance().deviceAndroidId
            // Domain comes from the string resource rather than the constructor default, while
            // site is never passed and always keeps its default of 10. If url() was never called,
            // the url field falls back to the base url but both section fields are null, since
            // getPathSection reads the unset builder field.
            return Event(
                abTestName = abTestName,
                abTestGroup = abTestGroup,
                actionType = action,
                additionalInfo = getAdditionalInfo(),
                advertisingId = Preferences.getInstance().getStringPreference("advertisingId"),
                androidId = deviceAndroidId,
                anonymousId = deviceAndroidId,
                articleId = articleId,
                nextArticleId = nextArticleId,
                listId = listId,
                articleType = articleType,
                campaignName = campaignName,
                campaignDetails = campaignDetails,
                darkMode = Utils.needToActivateDarkMode(context),
                domain = context.getString(R.string.base_host),
                feature = feature,
                featureType = featureType,
                listPos = listPos,
                listName = listName,
                newsletterSegmentId = newsletterSegmentId,
                newsletterSegmentName = newsletterSegmentName,
                newsletterEmail = newsletterEmail,
                pagePos = pagePos,
                pageType = pageType,
                payingUser = isPayingUser(),
                personalFeature = personalFeature,
                primarySection = getPathSection(1),
                prodNo = prodNo,
                recommendationType = recommendationType,
                registeredUser = if (ssoId != null) "1" else "",
                secondarySection = getPathSection(2),
                ssoId = ssoId,
                stage = stage,
                teaserId = teaserId,
                teaserType = teaserType,
                url = getUrl(context, url),
                userAgent = getUserAgent(context),
                userId = ssoId,
                userType = Utils.getUserType(ssoId),
                writerName = writerName
            )
        }

        /** Adds the common user and device fields to the given event json */
        fun buildJson(
            context: Context,
            jsonObject: JSONObject,
            url: String? = "",
            pageType: String? = "",
            isImpression: Boolean = false,
            listName: String? = ""
        ): JSONObject {
            // The puts below mutate the caller's object in place, so if a later step throws, the
            // catch returns that same object with only the fields written before the failure.
            return try {
                // As in build, one read of the user id feeds every user field so they stay
                // consistent.
                val ssoId = Preferences.getInstance().userId
                val deviceAndroidId = Preferences.getInstance().deviceAndroidId
                // Impression events have any existing action_id removed from the caller's object
                // before the shared fields are added.
                if (isImpression) {
                    jsonObject.remove("action_id")
                }
                // With org.json, put with a null value removes the key, so a signed-out user
                // leaves no sso_id or userId key at all, while Rusr is written as an empty string.
                // The default url of "" does not contain the base url, so it becomes the base url
                // plus "", which is the base url itself.
                jsonObject.put("additionalInfo", getAdditionalInfo())
                    .put("advertising_id", Preferences.getInstance().getStringPreference("advertisingId"))
                    .put("anonymousId", deviceAndroidId)
                    .put("android_id", deviceAndroidId)
                    .put("Pusr", isPayingUser())
                    .put("Rusr", if (ssoId != null) "1" else "")
                    .put("sso_id", ssoId)
                    .put("useragent", getUserAgent(context))
                    .put("userId", ssoId)
                    .put("user_type", Utils.getUserType(ssoId))
                    .put("url", getUrl(context, url))
                    .put("page_type", pageType)
                    .put("darkmode", Utils.needToActivateDarkMode(context))
                    .put("next_article_list_name", listName)
            } catch (e: Exception) {
                // Errors such as a failed package lookup in getUserAgent land here and are
                // swallowed, so callers cannot tell a complete result from a partial one.
                jsonObject
            }
        }

        /**
         * The grace check runs when the event is built, not when additionalInfo() is called, so it
         * reflects the state at build time and overrides any caller value.
         */
        private fun getAdditionalInfo(): String?{
            // While the 24 hour grace period is active this field is set to the grace marker;
            // otherwise it carries the value given to additionalInfo() on the builder.
            return if (Utils.isOn24HoursGrace()) "24HourGrace" else additionalInfo
        }

        /** Prefixes a relative path with the base url; null gives the base url itself. */
        private fun getUrl(context: Context, pathOrUrl: String?): String {
            // With base url B, null gives B, any string containing B anywhere is kept as is, and
            // anything else is joined directly, so "news/1" becomes B followed by "news/1" with no
            // separator added. The test is contains rather than a prefix check.
            return when {
                pathOrUrl == null -> context.getString(R.string.base_url)
                pathOrUrl.contains(context.getString(R.string.base_url)) -> pathOrUrl
                else -> context.getString(R.string.base_url) + pathOrUrl
            }
        }

        /**
         * Uses the same convention as the registered flag: "1" when a product is held, otherwise
         * an empty string rather than "0".
         */
        private fun isPayingUser(): String {
            return if (Utils.hasProduct()) "1" else ""
        }

        /** Returns the url path segment at [level], if present. */
        private fun getPathSection(level: Int): String? {
            // Reads the builder's stored url, not the normalized one passed to Event, so an unset
            // url yields null here.
            val path = this.url?.let { Uri.parse(it).path }
            // Splitting a path that starts with a slash gives an empty first element, so level 1
            // is the first real segment. Example: path "/news/politics/123" splits into "",
            // "news", "politics", "123", so level 1 gives "news", level 2 gives "politics", and a
            // path of only "/news" gives null for level 2.
            val sections = path?.split("/")
            return sections?.getOrNull(level)
        }

        private fun getUserAgent(context: Context): String {
            // getPackageInfo throws if the package cannot be found; build lets that exception
            // propagate, while buildJson catches it.
            val packageManager: PackageManager = context.applicationContext.packageManager
            val info: PackageInfo =
                packageManager.getPackageInfo(context.applicationContext.packageName, 0)

            // The system agent is URL-encoded before the app suffix is appended, so spaces in it
            // become "+". Example: "Dalvik/2.1.0 (Linux)" with versionName "5.0" and versionCode
            // 42 gives "Dalvik%2F2.1.0+%28Linux%29ObradexAndroidApp-5.0_42".
            return URLEncoder.encode(System.getProperty("http.agent"), "UTF-8") + "ObradexAndroidApp-" + info.versionName + "_" + info.versionCode
        }
    }
}

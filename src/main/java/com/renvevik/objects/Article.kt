package com.renvevik.objects

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.text.SimpleDateFormat
import java.util.Date

@Serializable
class Article : java.io.Serializable {
        var title: String? = null

        @SerialName("subtitle")
        @SerializedName("subtitle")
        var subTitle: String? = null

        var exclusive: String? = null

        var link: String? = null
        var canonicalLink: String? = null
        var image: String? = null
        var image1: String? = null
        var image2: String? = null
        var darkModeImage: String? = null
        var premiumImage: String? = null
        var touchMenuImage: String? = null
        var author: String? = null

        /**
         * Only kotlinx.serialization maps "date" here; Gson uses the key "publishDate" for this
         * field.
         */
        @SerialName("date")
        var publishDate: String? = null

        var firstParagraph: String? = null
        var cost: String? = null
        var id: String? = null

        @SerialName("contentId")
        @SerializedName("contentId")
        var teaserId: String? = null

        var commentsCount: String? = null
        var live: String? = null
        var type: String? = null
        var subType: String? = null
        var itemsCount: String? = null
        var isHideFromSectionPage: Boolean = false
        var externalWindow: String? = null
        var animatedGif: String? = null
        var htmlLink: String? = null
        var section: String? = null
        var sectionName: String? = null
        var sectionParentTitle: String? = null
        var toShow: Boolean = true
        var listId: String? = null
        var userType: String? = null
        var excludeListForUserTypes: String? = null
        var queryId: String? = null
        var fullScreen: String? = null
        var pagePosition: String? = null
        var wrapperPosition: String? = null
        var wrapperName: String? = null
        var wrapperStart: String? = null
        var wrapperEnd: String? = null
        var openHtml: String? = null
        var audio: String? = null
        var tags: String? = null

        /**
         * The podcast keys are mapped for kotlinx.serialization only; Gson keeps the Kotlin names.
         */
        @SerialName("google_podcast")
        var podcastRegister: String? = null

        @SerialName("podcast_name")
        var podcastName: String? = null

        @SerialName("podcast_image")
        var podcastImage: String? = null

        var isFromRecommendations: Boolean = false
        var isRecommendationViewSent: Boolean = false
        var relatedJson: String? = null
        var articlePageData: ArticlePageData? = null
        var articlePageDataJson: String? = null
        var reviewStars: String? = null
        var origin: String? = null
        var articleType: String? = null

        @SerialName("ab_test_group")
        @SerializedName("ab_test_group")
        var abTestGroup: String? = null

        @SerialName("ab_test_name")
        @SerializedName("ab_test_name")
        var abTestName: String? = null

        @SerialName("ab_test_group_label")
        @SerializedName("ab_test_group_label")
        var abTestGroupLabel: String? = null

        /**
         * Under Gson this field is read from "isAlert", not "alert".
         */
        @SerialName("alert")
        var isAlert: Boolean = false

        var impressionPage: String? = null
        var isArticleFirst: Boolean = false
        var isArticleLast: Boolean = false
        var isForAll: Boolean = true
        var blocker: Blocker? = null
        var color: String? = null
        /**
         * Kept as the string "false" rather than a Boolean, so callers compare text.
         */
        var noImage: String? = "false"

        @SerialName("related")
        @SerializedName("related")
        var relatedArticles: ArrayList<Article>? = null

        @SerializedName("stocks")
        var stocks: List<Stock>? = null

        var backgroundColor: String? = null
        var showStockMarketBar: Boolean = false

        var description: String? = null
        var wordCount: String? = null
        var hasLive: Boolean = false
        var counter: Counter? = null
        var interests: List<Interest>? = null
        var personalList: Boolean = false

        // Video teaser (type 173) settings, kept as text: loop and autoplay are "true"/"mute".
        var videoUrl: String? = null
        var instagramUrl: String? = null
        var loop: String? = null
        var autoplay: String? = null

        /**
         * Kept as a raw JSON string: both adapters turn the "bi_data" value into text on read,
         * whatever its JSON type.
         */
        @SerialName("bi_data")
        @SerializedName("bi_data")
        @JsonAdapter(Xyz::class)
        @Serializable(with = JsonAsStringSerializer::class)
        var biData: String? = null

        /**
         * Holds another Article, so a chain of linked articles is serialized and held in memory in
         * full.
         */
        var nextArticle: Article? = null

        // The article whose related list holds this one; it points back up, so it is never
        // serialized.
        @kotlinx.serialization.Transient
        @Transient
        var mainArticle: Article? = null

    /**
     * True only for cost exactly "1"; null or any other text, such as "01", counts as not open.
     */
    val isOpen: Boolean
        get() = cost != null && cost == "1"

    /**
     * Case-insensitive substring test on the link; a null link yields false.
     */
    val isStaticArticle: Boolean
        get() = link?.contains("ty-article-static", ignoreCase = true) ?: false

    val isLiveBlogArticle: Boolean
        get() = link?.contains("ty-article-live", ignoreCase = true) ?: false

    val isPodcastArticle: Boolean
        get() = link?.contains("ty-article-podcast", ignoreCase = true) ?: false

    fun isStoryArticle(): Boolean = link?.contains("ty-article-story", ignoreCase = true) ?: false

    /**
     * True when externalWindow is "yes", whatever its case and surrounding spaces.
     */
    fun isSOpenExternal(): Boolean = externalWindow?.trim().equals("yes", ignoreCase = true)

    /**
     * True while the counter's date, in the teaser counter's format, is still ahead; a missing or
     * unreadable date counts as not valid.
     */
    fun isValidTime(): Boolean = try {
        SimpleDateFormat(COUNTER_DATE_FORMAT).parse(counter!!.date!!)!!.time > Date().time
    } catch (e: Exception) {
        false
    }

    /**
     * Falls back to "#028759" when no background color is set; the value is never checked to be
     * valid hex.
     */
    companion object {
        // The same format as ViewUtilNew.counterDateFormat, which the teaser counter parses with.
        private const val COUNTER_DATE_FORMAT = "dd/MM/yyyy HH:mm"
    }

    fun getHexColorString(): String? {
        return try {
            backgroundColor ?: "#028759"
        } catch (ex: Exception) {
            "#028759"
        }
    }

}

/*
 * Turns a tap on a feed teaser (an Article) into the matching screen, mail composer, browser,
 * purchase page or analytics event, and keeps a set of mutable layout ratio values in a companion
 * object. onClickArticle is the only public method: it handles mail and external links first, then
 * splits on whether the teaser has a section name or a binge type, and on each side picks a path
 * from the type string and from substrings of the link. Teasers that reach the else arm of the
 * first side go to setRegularArticleOnclickActions, which reports the click and opens the article
 * pager. Most paths cast the Context to Activity or NewMainActivity and look up
 * R.id.nav_host_fragment, so callers must pass the hosting activity. Most analytics calls sit in
 * try blocks that swallow errors, so a failed report there does not stop the navigation that
 * follows.
 */
package com.tm.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.findNavController
import com.evmevex.R
import com.tm.activities.ArticlePageActivity
import com.tm.activities.GalleryActivity
import com.tm.activities.ImageActivity
import com.tm.activities.NewMainActivity
import com.tm.activities.SpecialOfferFullPageActivity
import com.tm.activities.SubPurchaseActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.objects.Article
import com.tm.ui.gotoSection
import com.tm.ui.gotoWebBrowser
import java.util.Locale

/**
 * Holds no instance state; everything lives in the companion object, so callers use it as
 * ViewUtilNew.onClickArticle(...) without creating an instance.
 */
class ViewUtilNew {

    /**
     * All fields here are public vars rather than constants, so any code can change a value at
     * runtime and every later reader sees the change.
     */
    companion object
    {

        var CARD_SIDE_MARGIN_DP = 7

        // Image ratios for the different teaser types
        var TYPE_10_IMAGE_RATIO : Float=1.333f
        // Several teaser types share the same value; each keeps its own field, so changing one
        // type's ratio leaves the others as they are.
        var TYPE_14_IMAGE_RATIO : Float=1.333f

        var TYPE_210_IMAGE_RATIO : Float=1f
        var TYPE_410_IMAGE_RATIO : Float=1.727f
        var TYPE_15_IMAGE_RATIO = 1.75f
        var TYPE_17_IMAGE_RATIO : Float=1f
        var TYPE_20_IMAGE_RATIO : Float=1.727f
        var TYPE_21_IMAGE_RATIO : Float=1.3f
        var TYPE_30_IMAGE_RATIO : Float=0.85f
        var TYPE_31_IMAGE_RATIO : Float=2.323f
        var TYPE_35_IMAGE_RATIO : Float=1.51f
        var TYPE_36_IMAGE_RATIO : Float=1.727f
        var TYPE_41_IMAGE_RATIO : Float=1.725f
        var TYPE_50_LARGE_IMAGE_WIDTH_PERCENT : Float=0.593f
        var TYPE_50_SMALL_IMAGE_WIDTH_PERCENT : Float=0.396f
        var TYPE_50_LARGE_IMAGE_RATIO : Float=1.082f
        var TYPE_50_LARGE_IMAGE_RATIO_NEW : Float=2.31f
        var TYPE_50_SMALL_IMAGE_RATIO : Float=1.475f
        var TYPE_50_SMALL_IMAGE_RATIO_NEW : Float=1.72f
        var TYPE_51_IMAGE_RATIO : Float=1f
        var TYPE_90_IMAGE_RATIO : Float=0.85f
        var TYPE_91_IMAGE_RATIO : Float=1f
        var TYPE_92_IMAGE_RATIO : Float=1f
        var TYPE_93_IMAGE_RATIO : Float=1.3f
        var TYPE_931_IMAGE_RATIO : Float=1.3f
        var TYPE_932_IMAGE_RATIO : Float=1f
        var TYPE_933_IMAGE_RATIO : Float=0.85f
        var TYPE_94_IMAGE_RATIO : Float=1f
        var TYPE_115_IMAGE_RATIO : Float=1.77f
        var TYPE_161_IMAGE_RATIO : Float=1.77f
        var TYPE_171_IMAGE_RATIO : Float=1f
        var TYPE_172_IMAGE_RATIO : Float=0.85f
        var TYPE_181_IMAGE_RATIO : Float=1.333f
        var TYPE_191_IMAGE_RATIO : Float=1f
        var TYPE_192_IMAGE_RATIO : Float=1.77f
        // Also serves as the fallback ratio in both banner analytics paths below when the link
        // carries no usable ratio query parameter.
        var TYPE_500_IMAGE_RATIO:Float = 2.302f
        var TYPE_501_IMAGE_RATIO:Float = 1f
        var TYPE_502_IMAGE_RATIO:Float = 0.5f
        var TYPE_510_IMAGE_RATIO:Float = 0.85f
        var TYPE_570_IMAGE_RATIO : Float=2.323f
        var TYPE_550_IMAGE_RATIO : Float=2.302f
        var TYPE_600_IMAGE_RATIO : Float=2.302f
        var TYPE_610_IMAGE_RATIO : Float=1.333f

        //Dialogs ratio
        var GENERAL_POPUP_RATIO = 0.3f
        var GENERAL_POPUP_TEXT_RATIO = 0.22f


        //Dfp
        var DFP_RATIO = 10.0 / 12.0






        // Chooses exactly one outcome per tap; early returns and the when expression keep later
        // branches from also firing. fromUrl is passed on as the referrer for analytics and
        // navigation, and pageType is used as the section name in most analytics calls.
        fun onClickArticle(
            context: Context,
            article: Article,
            allArticlesList: ArrayList<Article>?,
            fromUrl: String?,
            pageType: String?
        ) {

            // Mail links are checked before anything else, so they never reach analytics or
            // navigation; the contains check ignores case.
            if(article.link != null && article.link!!.contains("mailto:", true)){
                setMailLink(context, article.link!!.replace("mailto:", ""))
                return
            }

            // A link with "-ext/" and without the "?_app=true" marker opens in the in-app browser
            // and returns; this needs the context to be a NewMainActivity and the title to be
            // non-null.
            if(article.link != null && (!article.link!!.contains("?_app=true") && article.link!!.contains("-ext/"))){
                (context as NewMainActivity).gotoWebBrowser(article.title!!, article.link!!)
                return
            }


            // Binge types are always handled as section links
            if ((article.sectionName == null || article.sectionName == "") &&
                !(article.type != null && (article.type == "90" || article.type == "91" || article.type == "92" || article.type!!.startsWith("93") || article.type == "950"))) {
                when {
                    // Banner types 500, 501 and 502 take this arm only when the link points to a
                    // purchase element or a special offer; if a link holds both markers, the
                    // purchase branch wins.
                    article.type != null && (article.type == "500" || article.type == "501" || article.type == "502") && (article.link != null && (article.link!!.contains("purchaseElement") || article.link!!.contains("special-offer"))) -> {
                        if(article.link!!.contains("purchaseElement")) {
                            sendSubscriptionBannerBiAction(context, article, fromUrl)
                            val intentToSub = Intent(context, SubPurchaseActivity::class.java)
                            intentToSub.putExtra("pageType", pageType)

                            context.startActivity(intentToSub)
                            (context as Activity).apply {
                                // Runs after startActivity so the slide animation applies to the
                                // transition that was just started.
                                overridePendingTransition(
                                    R.anim.slide_right_in,
                                    R.anim.slide_left_out
                                )
                            }
                        } else if (article.link!!.contains("special-offer")) {
                            // Failures while opening the offer page are swallowed; the page type
                            // sent is always "home", whatever the caller passed.
                            try {
                                val intentToOffer = Intent(context, SpecialOfferFullPageActivity::class.java)
                                intentToOffer.putExtra("pageType", "home")

                                context.startActivity(intentToOffer)
                                (context as Activity).apply {
                                    overridePendingTransition(
                                        R.anim.slide_right_in,
                                        R.anim.slide_left_out
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // Gallery teasers: the report, the Firebase event and the launch are
                    // independent, so a failing report does not block the gallery.
                    article.type == "50" -> { //gallery
                        val activity = context as Activity

                        // Send click on teaser action
                        try {
                            // A non-numeric pagePosition or wrapperPosition throws in toInt, and
                            // the catch then skips this whole report.
                            AnalyticsHub.getInstance()?.action( biActionType = Utils.BI_ACTION_DAILY_PICS_TYPE,
                                onClickType =  article.type,
                                sectionName = pageType,
                                columnId = if(article.pagePosition != null && article.pagePosition!!.trim() != "") article.pagePosition!!.toInt() else null,
                                wrapperPos = if(article.wrapperPosition != null && article.wrapperPosition!!.trim() != "") article.wrapperPosition!!.toInt() else null,
                                campaignName = context.getString(R.string.type_50_campaign_name),
                                caId = article.teaserId,
                                referrerUrl = fromUrl)
                        }
                        catch (e:Exception){}
                        try {
                            Utils.firebaseAnalytics(context,"OpenGallery", null)
                        }
                        catch (e:Exception){}
                        // The link must be non-null here; a relative link gets the base URL in
                        // front, while a link already containing the base URL passes unchanged,
                        // e.g. "/g/1" becomes the base URL followed by "/g/1".
                        val galleryIntent = Intent(activity, GalleryActivity::class.java)
                        val baseUrl = activity.resources.getString(R.string.base_url)
                        val url = article.link!!
                        galleryIntent.putExtra(
                            "url", if (!url.contains(baseUrl)) baseUrl + url else url
                        )
                        activity.startActivity(galleryIntent)
                        activity.overridePendingTransition(
                            R.anim.abc_fade_in,
                            R.anim.abc_fade_out
                        )
                    }
                    // Single-image teasers use the same base-URL prefixing as galleries but launch
                    // ImageActivity with the same fade transition.
                    article.type == "41" -> {
                        val imageIntent = Intent(context, ImageActivity::class.java)
                        val baseUrl = context.resources.getString(R.string.base_url)
                        val url = article.link!!
                        imageIntent.putExtra(
                            "url", if (!url.contains(baseUrl)) baseUrl + url else url
                        )
                        context.startActivity(imageIntent)
                        (context as Activity).overridePendingTransition(
                            R.anim.abc_fade_in,
                            R.anim.abc_fade_out
                        )
                    }
                    // Opens the link with Utils.openInnerBrowser; this arm comes before the later
                    // list that also names "82", so a type 82 teaser always lands here.
                    article.type == "82" -> {
                        Utils.openInnerBrowser(context, article.link)
                    }
                    // Type 570 taps do nothing.
                    article.type == "570" -> {
                    }
                    // Type 116 is ignored only when its link is null or empty; with a link it
                    // falls through to the regular article path.
                    article.type == "116" && article.link.isNullOrEmpty() -> {
                    }
                    // Type 65 opens the article pager as a single item at position 0, passing the
                    // link as the article id; with no link the tap does nothing.
                    article.type == "65" -> {
                        if (!article.link.isNullOrEmpty()) {
                            try {
                                // Sequence is the 1-based list position; an article missing from
                                // the list gives indexOf -1 and so sequence 0, and a null list
                                // throws inside this try, which only drops the report.
                                AnalyticsHub.getInstance()?.actionArticle(
                                    biActionType = Utils.BI_ACTION_TEASER_TYPE,
                                    teaser = article,
                                    sectionName = pageType ?: "Section",
                                    referrerUrl = fromUrl,
                                    sequence = allArticlesList!!.indexOf(article) + 1,
                                    caId = article.id
                                )
                            } catch (e: Exception) {
                            }
                            val bundle = Bundle().apply {
                                putSerializable(
                                    "position",
                                    0
                                )
                                putSerializable("isSingle", "true")
                                putSerializable(
                                    "from",
                                    context.resources.getString(R.string.main_page_main_title)
                                )
                                putSerializable(
                                    "pushArticleId",
                                    article.link
                                )
                            }

                            (context as Activity).findNavController(R.id.nav_host_fragment)
                                .navigate(R.id.action_global_articlePagerFragment, bundle)
                        }
                    }
                    (article.type == "21" || article.type == "95" || article.type == "97" || article.type == "82" || article.type == "86") -> {

                    }
                    // Type 500 with exclusive equal to "image", ignoring case, is ignored; other
                    // type 500 teasers go on to the regular article path.
                    article.type == "500" && article.exclusive != null && article.exclusive.equals("image", true) -> {
                    }
                    ( article.type == "600" || article.type == "550") -> {
                    }
                    else -> {
                        // Every type not matched above, including empty types, is treated as a
                        // regular article.
                        setRegularArticleOnclickActions(context, article, allArticlesList, fromUrl, pageType)
                    }
                } }
         else {
                // The personal-section deep link takes priority over the rest of this side and
                // opens the for-me page with the far-right tab marked as last clicked.
                if (article.link != null && (article.link!!.contains(context.getString(R.string.my_section_deepl_link_id)))) {
                    val navController = (context as Activity).findNavController(R.id.nav_host_fragment)
                    val bundle = Bundle()
                    bundle.putSerializable("lastClickedTab", "farRight")
                    navController.navigate(R.id.action_global_forMePage, bundle)
                    return
                }

                // Binge types always use the shared binge section name, even when the teaser has
                // its own; otherwise sectionName must be non-null because the check above let it
                // through.
                var sectionName = ""
                if (article.type != null && (article.type == "90" || article.type == "91" || article.type == "92" || article.type!!.startsWith("93") || article.type == "950"))
                    sectionName = context.getString(R.string.binge_section_name)
                else
                    sectionName = article.sectionName!!

                // Every type 500 on this side sends the daily banner events, including purchase
                // banners that leave just below.
                if(article.type != null){
                    if(article.type == "500"){
                        Utils.sendAnalyticsEvent(context, "Daily Banner", article.title, article.sectionName)
                        Utils.sendFirebaseAnalyticsEvent(context, "daily_banner_event", "Daily Banner", article.title, article.sectionName)
                    }
                }
                // Only purchase links are special-cased on this side; a special-offer link with a
                // section name is not handled here and goes on through the link checks below.
                if (article.type != null && (article.type == "500" || article.type == "501" || article.type == "502") && (article.link != null && article.link!!.contains("purchaseElement"))) {
                    sendSubscriptionBannerBiAction(context, article, fromUrl)
                    val intentToSub = Intent(context, SubPurchaseActivity::class.java)
                    intentToSub.putExtra("pageType", pageType)

                    context.startActivity(intentToSub)
                    (context as Activity).apply {
                        overridePendingTransition(
                            R.anim.slide_right_in,
                            R.anim.slide_left_out
                        )
                    }
                    return
                }

                // Send click on banner type 500 Action
                if (article.type != null && article.type == "500")
                {
                    // The banner ratio comes from a "ratio" query parameter, e.g. a link ending in
                    // "?ratio=1.5" gives 1.5f; a missing or non-numeric value leaves
                    // TYPE_500_IMAGE_RATIO.
                    try {
                        var ratio:Float = TYPE_500_IMAGE_RATIO
                        try {
                            val u = Uri.parse(article.link)
                            val parameters = Utils.parseUrlQueryString(u.query)
                            if (parameters.containsKey("ratio"))
                                ratio = parameters.getString("ratio")?.toFloat() ?: TYPE_500_IMAGE_RATIO
                        } catch (e: Exception) {
                        }

                        // Reported as a Content feature, unlike the purchase banner report below,
                        // which uses Marketing and a fixed Home section.
                        AnalyticsHub.getInstance()?.action( biActionType = Utils.BI_ACTION_TEASER_SECTION_TYPE,
                            onClickType =  article.type,
                            wrapperPos = if(article.wrapperPosition != null && article.wrapperPosition!!.trim() != "") article.wrapperPosition!!.toInt() else null,
                            columnId = if(article.pagePosition != null && article.pagePosition!!.trim() != "") article.pagePosition!!.toInt() else null,
                            sectionName = pageType,
                            referrerUrl = fromUrl,
                            customizedBannerUrl = ViewUtil.getBannerFeatureByRatio( context,ratio),
                            featureType = "Content",
                            caId = article.teaserId)

                    }
                    catch (e:Exception){}

                }

                // internal web view
                if (article.link != null && !article.link!!.contains("?_app=true") && (
                            article.link!!.contains("type=External") ||
                            article.link!!.contains("EXT") || article.link!!.lowercase(
                        Locale.getDefault()
                    ).contains(
                        "tags"
                    ) ||
                            article.link!!.contains("ty-article-ext/") || article.link!!.contains(
                        "labels"
                    ) || article.link!!.contains("/static/") ||
                            article.link!!.contains("/newsletter/") || article.link!!.lowercase(
                        Locale.getDefault()
                    ).contains("interactive") ||
                            article.link!!.lowercase(Locale.getDefault()).contains("/embeds/pdf_upload")
                            ))
                {
                    (context as NewMainActivity).gotoWebBrowser(article.title!!, article.link!!)
                }
                else if (article.link != null)
                {
                    // Static article links, matched ignoring case, open the static article screen
                    // inside the nav graph; all other links go through gotoSection with the
                    // resolved section name. A null link on this side navigates nowhere.
                    if (article.link!!.contains("ty-article-static", true)) {
                        val controller = (context as Activity).findNavController(R.id.nav_host_fragment)
                        val bundle = Bundle().apply {
                            putSerializable("url", article.link)
                            putSerializable("referrerUrl", fromUrl)
                        }
                        controller.navigate(R.id.action_global_staticArticleFragment, bundle)
                    }
                    else
                    {
                        gotoSection(context as NewMainActivity, sectionName, article.link!!,fromUrl)
                    }
                }
            }
        }
        // Splits the mailto body at the first "?": the part before it becomes the recipient and
        // the query supplies optional subject and body, e.g. "<address>?subject=Hi&body=Text"
        // gives subject "Hi" and text "Text".
        private fun setMailLink(context: Context, link:String) {

            var mailAdress = link
            try {
                if (link.contains("?"))
                    mailAdress = link.substring(0, link.indexOf("?"))
                var parameters: Bundle? = null
                if (link.contains("?")) {
                    parameters = Utils.parseUrlQueryString(link.substring(link.indexOf("?") + 1))
                } else
                    parameters = Bundle()

                // The recipient goes into EXTRA_EMAIL rather than the URI, which carries an empty
                // mailto part so that ACTION_SENDTO matches mail apps.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailAdress))
                if (parameters != null && parameters.containsKey("subject"))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, parameters.getString("subject"))
                if (parameters != null && parameters.containsKey("body"))
                    emailIntent.putExtra(Intent.EXTRA_TEXT, parameters.getString("body"))

                (context as Activity).startActivity(
                    Intent.createChooser(
                        emailIntent,
                        context.resources.getString(R.string.send_email_to_the_marker_text)
                    )
                )
            } catch (e: Exception) { }
        }

        // Reports the click, then opens the article either as a static page or in the article
        // pager; the report goes first so it is sent even if navigation throws.
        private fun setRegularArticleOnclickActions(context: Context, article: Article, allArticlesList: java.util.ArrayList<Article>?, fromUrl: String?, pageType: String?) {
            try {
                // When the teaser carries prebuilt BI data it is sent as is, with the wrapper name
                // as the sequence; otherwise a generic teaser action is built from the article.
                if(article.biData != null && (article.biData as CharSequence).isNotEmpty()) {
                    AnalyticsHub.getInstance()?.actionJson(article.biData,referrerUrl = fromUrl, sectionName = pageType ?: "Section", articleSeq = if (article.wrapperName == null) null else article.wrapperName)
                } else {
                    // Send click on teaser action
                    AnalyticsHub.getInstance()?.actionArticle(biActionType = Utils.BI_ACTION_TEASER_TYPE, teaser = article, sectionName = pageType?: "Section",referrerUrl = fromUrl, caId = article.id )
                }
            }catch (e:java.lang.Exception){}

            // Static articles use the same nav destination and bundle keys as the static link path
            // in onClickArticle.
            if (article.isStaticArticle) {
                val controller = (context as Activity).findNavController(R.id.nav_host_fragment)
                val bundle = Bundle().apply {
                    putSerializable("url", article.link)
                    putSerializable("referrerUrl", fromUrl)
                }
                controller.navigate(R.id.action_global_staticArticleFragment, bundle)
            } else {
                val articleIntent = Intent(context, ArticlePageActivity::class.java)

                // The daily banner event carries the link when the banner opens in an external
                // window ("yes" after trimming, ignoring case) and the article id otherwise.
                if (article.type != null && article.type == "500"){
                    if(article.externalWindow != null && article.externalWindow!!.trim().equals("yes", true)){
                        Utils.sendAnalyticsEvent(context, "Daily Banner", article.title, article.link)
                        Utils.sendFirebaseAnalyticsEvent(context, "daily_banner_event", "Daily Banner", article.title, article.link)
                    }
                    else{
                        Utils.sendAnalyticsEvent(context, "Daily Banner", article.title, article.id)
                        Utils.sendFirebaseAnalyticsEvent(context, "daily_banner_event", "Daily Banner", article.title, article.id)
                    }
                }

                // The whole list is stored on the MainController singleton before either
                // navigation path; the position passed below is an index into this same list.
                MainController.getInstance().articlesListForIntent = allArticlesList

                // In the Compose path the pager opens through the nav graph; otherwise
                // ArticlePageActivity is started. Both pass the same position, empty "from" and
                // referrer, and the position is null when no list is given and -1 when the article
                // is not in it.
                if (Utils.isCompose()) {
                    try {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "position",
                            if (allArticlesList != null) allArticlesList.indexOf(article) else null
                        )
                        bundle.putSerializable("from", "")
                        bundle.putSerializable("referrerUrl", fromUrl)
                        (context as Activity).findNavController(R.id.nav_host_fragment)
                            .navigate(R.id.action_global_articlePagerFragment, bundle)
                    } catch (e: Exception) {}
                } else {
                    articleIntent.apply {
                        putExtra(
                            "position", if (allArticlesList != null) allArticlesList.indexOf(
                                article
                            ) else null
                        )
                        putExtra("from", "")
                        putExtra("referrerUrl", fromUrl)
                        context.startActivity(this)
                    }
                    (context as Activity).apply {
                        overridePendingTransition(
                            R.anim.slide_right_in,
                            R.anim.slide_left_out
                        )
                    }
                }
            }
        }


        // Reports a purchase banner click with fixed section, campaign and feature values; only
        // the ratio, positions, type and teaser id come from the article.
        private fun sendSubscriptionBannerBiAction(context: Context,article: Article, url: String?)
        {
            try {
                // Same ratio parsing as the type 500 report in onClickArticle: a missing or
                // unparseable "ratio" query value keeps the default, and an outer try drops the
                // whole report on any other error.
                var ratio:Float = TYPE_500_IMAGE_RATIO
                try {
                    val u = Uri.parse(article.link)
                    val parameters = Utils.parseUrlQueryString(u.query)
                    if (parameters.containsKey("ratio"))
                        ratio = parameters.getString("ratio")?.toFloat() ?: TYPE_500_IMAGE_RATIO

                } catch (e: Exception) {
                }
                AnalyticsHub.getInstance()?.action( biActionType = Utils.BI_ACTION_PURCHASE_LINK_TYPE,
                    onClickType =  article.type,
                    wrapperPos = if(article.wrapperPosition != null && article.wrapperPosition!!.trim() != "") article.wrapperPosition!!.toInt() else null,
                    columnId = if(article.pagePosition != null && article.pagePosition!!.trim() != "") article.pagePosition!!.toInt() else null,
                    sectionName = "Home",
                    referrerUrl = url,
                    campaignName = "Subscription",
                    customizedBannerUrl = ViewUtil.getBannerFeatureByRatio(context, ratio),
                    featureType = "Marketing",
                    caId = article.teaserId)
            }
            catch (e:Exception){}
        }

    }

}

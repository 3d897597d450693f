/*
 * Carries out the actions offered when a teaser is long-pressed (native share, WhatsApp share,
 * gift share and reading list) and draws the Compose overlays that show these four icons over the
 * teaser. Each overlay click schedules the overlay to hide through the shared string state after
 * 500 ms, then calls one action method. For payers, a gift share goes through the LiveData
 * returned by giftGenerateToken, which networkCallShareGift observes on the fragment's view
 * lifecycle; the response status chooses between the share chooser, a no-gifts sheet and a
 * server-error sheet. Non-payers get a sales popup instead, written into the activity's
 * popupState. Every analytics call sits in an empty catch, so an analytics failure never blocks
 * the user action.
 */
package com.renvevik.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.custom.FirebaseAnalyticsCustomParams
import com.renvevik.data.model.GiftResponse
import com.renvevik.data.repository.OfferRepository
import com.renvevik.fragments.GiftBottomSheet
import com.renvevik.objects.Article
import com.renvevik.objects.POPUP_BUTTON_TYPE
import com.renvevik.objects.Popup
import com.renvevik.ui.readingListShareClick
import com.renvevik.ui.showReadingListAlertsLayout
import java.net.URL
import java.util.Date
import kotlinx.coroutines.Dispatchers
import unnamed.AppThemeResources

class TeaserLongPressUtil {

    /**
     * All members live in the companion, so callers use them without an instance, and every call
     * shares the one repository below.
     */
    companion object {
        /**
         * A single repository instance, created once with the companion and reused for every gift
         * token request.
         */
        private val offerRepository = OfferRepository()

        /**
         * Opens the system share chooser with the article link. The outer catch swallows any
         * exception, so on failure nothing is shown and nothing is reported.
         */
        fun openShare(article: Article, context: Context) {
            var url: String
            var title: String
            try {
                // The share postfix is always appended as a query string after "?". For example, a
                // canonical link "/a/1" becomes "/a/1?" followed by the postfix.
                url = article.canonicalLink + "?" + context.getString(R.string.native_share_postfix)
                title = article.title.toString()
                // A relative link fails isValidUrl because URL needs a protocol, so the site
                // address is prefixed. "/a/1?x" becomes the site_url string followed by "/a/1?x".
                if (!isValidUrl(url))
                    url = context.getString(R.string.site_url) + url

                // The context is cast to NewMainActivity to read the page url and type. Any other
                // context throws inside this try, so only the analytics event is skipped and the
                // share still opens.
                try {
                    val articlePageType = "Content"

                    /* normal analytics */
                    AnalyticsHub.getInstance()?.actionWithBiDataObject(
                        url = (context as NewMainActivity).pageUrl,
                        action = Utils.BI_ACTION_ARTICLE_PAGE_SHARE,
                        campaignName = (context as NewMainActivity).pageType,
                        feature = "Native Share Button",
                        campaignDetails = "Teaser long touch",
                        pageType = articlePageType,
                        biJsonData = article.biData
                    )
                } catch (e: Exception) {
                }

                // The Firebase event is logged before the chooser starts. It has its own catch, so
                // a logging failure still lets the share go ahead.
                try {
                    // Only this exact host prefix is stripped. Links on any other host keep their
                    // full address in the logged parameter.
                    var articleUrl: String? = url.replace("https://www.newsapp.example","",false)
                    // Keeps the last 100 characters. A 130-character path is cut with
                    // substring(30), dropping the first 30 characters so the end of the path
                    // survives.
                    if (articleUrl != null && articleUrl.length > 100){
                        articleUrl = articleUrl.substring(articleUrl!!.length - 100)
                    }
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalyticsCustomParams.Param.article_url, articleUrl)
                    Utils.firebaseAnalytics(context,"Share_Native", bundle)
                } catch (e: Exception) {
                }

                // The subject carries the article title and the body carries only the url, as
                // plain text.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.article_share_title)))
            } catch (e: Exception) {

            }
        }

        /**
         * For payers, toggles the article in the reading list through readingListShareClick. For
         * non-payers, logs an event and asks the activity to show a subscription popup.
         */
        fun shareReadingList(article: Article, context: Context, fragment: Fragment, addedToRlist: MutableState<Boolean>, showShareLayout: MutableState<Boolean>, removedFromRlist: MutableState<Boolean>) {
            if (Preferences.getInstance().isPayer) {
                readingListShareClick(context as NewMainActivity, article, addedToRlist, showShareLayout, removedFromRlist)
                // This check runs after readingListShareClick, so it sees the state the click
                // produced. The alerts layout appears only when the article ends up in the list
                // and the removed flag is false.
                if (ReadingListUtil.isArticleInReadingList(article.id) && !removedFromRlist.value) {
                    showReadingListAlertsLayout(context,article)
                }
            } else {
                // The same context cast as in openShare. A non-NewMainActivity context skips only
                // this event, and the popup below is still shown.
                try {
                    //baseBI
                    val articlePageType = "Content"

                    /* normal analytics */
                    AnalyticsHub.getInstance()?.actionWithBiDataObject(
                        url = (context as NewMainActivity).pageUrl,
                        action = Utils.BI_ACTION_ARTICLE_PAGE_READING_LIST_NON_PAYER,
                        campaignName = (context as NewMainActivity).pageType,
                        feature = "Reading List Button",
                        campaignDetails = "Teaser long touch",
                        pageType = articlePageType,
                        biJsonData = article.biData
                    )
                } catch (e: Exception) {}
                // The popup goes to the fragment's activity, not to the context parameter. Setting
                // popupState.value is what makes the activity show it.
                val popup = Popup()
                popup.name = "sharereadinglist"
                popup.titleBold = context.getString(R.string.only_subscribers_reading_list)
                popup.pageType = "Article"
                popup.buttonText = context.getString(R.string.i_want_too)
                popup.article = article
                popup.buttonType = POPUP_BUTTON_TYPE.SALES
                // The delay value is passed through to the Popup unchanged.
                popup.delay = 50
                (fragment.activity as NewMainActivity).popupState.value = popup
            }
        }

        /**
         * Payers start the gift token request, and everyone else gets the gift sales popup. Both
         * branches log an engagement event under the "Gift article" feature.
         */
        fun shareGift(context: Context, article: Article, fragment: Fragment) {
            if (Preferences.getInstance().isPayer) {
                // The request is asynchronous, so the analytics below is logged right away,
                // whatever the token response turns out to be.
                networkCallShareGift(context, article, fragment)
                // Payer analytics uses the activity's page data plus the article BI data.
                try {
                    //baseBI
                    val articlePageType = "Content"

                    /* normal analytics */
                    AnalyticsHub.getInstance()?.actionWithBiDataObject(
                        url = (context as NewMainActivity).pageUrl,
                        action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                        campaignName = (context as NewMainActivity).pageType,
                        feature = "Gift article",
                        biJsonData = article.biData,
                        campaignDetails = "Teaser long touch",
                        pageType = articlePageType
                    )
                } catch (e: Exception) {
                }
            } else {
                // Built the same way as the reading-list popup; only the name and the bold title
                // text differ.
                val popup = Popup()
                popup.name = "sharegift"
                popup.titleBold = context.getString(R.string.only_subscribers_gift)
                popup.pageType = "Article"
                popup.buttonText = context.getString(R.string.i_want_too)
                popup.article = article
                popup.buttonType = POPUP_BUTTON_TYPE.SALES
                popup.delay = 50
                (fragment.activity as NewMainActivity).popupState.value = popup
                // This non-payer event is sent with fixed page and campaign values and the article
                // id, not the activity's page url.
                try {
                    AnalyticsHub.getInstance()?.action(
                        action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                        pageType = "Article",
                        url = article.canonicalLink,
                        additionalInfo = "gift icon clicked",
                        feature = "Gift article",
                        campaignDetails = "Gift icon",
                        campaignName = "Marketing",
                        articleId = article.id)
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Returns a LiveData that emits exactly one value, the repository's gift response for the
         * article id, which may be null.
         */
        fun giftGenerateToken(context: Context, articleId: String): LiveData<GiftResponse?> {
            val nowDate = Date()
            // The current time in milliseconds is saved before any network work, so it records the
            // click even if the request later fails.
            Preferences.getInstance().setLongPreference("lastGiftClickedDate", nowDate.time)
            // The liveData builder block runs only once the LiveData has an active observer. The
            // repository call therefore starts when networkCallShareGift observes it, on the
            // Default dispatcher.
            return liveData(Dispatchers.Default) {
                emit(offerRepository.giftGenerateToken(articleId))
            }
        }

        /**
         * Requires both a user id and an article id. If either is null, the method returns without
         * a request, a sheet or any feedback.
         */
        fun networkCallShareGift(context: Context, article: Article, fragment: Fragment) {
            val userId = Preferences.getInstance().userId
            val articleId = article.id
            if (articleId != null && userId != null) {
                // Observing on viewLifecycleOwner needs the fragment to have a view at call time,
                // or the getter throws. It also removes the observer when that view is destroyed,
                // so a late response is dropped.
                giftGenerateToken(context, articleId).observe(fragment.viewLifecycleOwner) { result: GiftResponse? ->
                    if (result != null && result.status != null) {
                        // Status strings are compared exactly. Any status other than "ok", "exist"
                        // or "exceeded" is ignored with no UI.
                        when (result.status) {
                            "ok" -> {
                                // A new token opens the share chooser. A null token does nothing.
                                result.token?.let { openShareGift(context, it, article) }
                            }
                            "exist" -> {
                                // An already existing token is shared the same way as a new one.
                                result.token?.let { openShareGift(context, it, article) }
                            }
                            "exceeded" -> {
                                // The user has used up their gifts; the no-gifts sheet and its
                                // impression follow.
                                giftTokenExceeded(article, fragment)
                            }
                        }
                    } else {
                        // A null response or a null status is treated as a server error and shown
                        // in the child fragment manager.
                        val bottomSheet = GiftBottomSheet("", "", null, GiftBottomSheet.BottomSheetType.SERVER_ERROR)
                        bottomSheet.show(fragment.childFragmentManager,GiftBottomSheet.TAG)
                    }
                }
            }
        }

        /**
         * Shows the no-gifts sheet for the article id and logs an impression.
         */
        private fun giftTokenExceeded(article: Article, fragment: Fragment) {
            // The sheet is shown only while the fragment is visible, but the impression below is
            // logged either way.
            if (fragment.isVisible) {
                val bottomSheet = GiftBottomSheet(article.id, "", null, GiftBottomSheet.BottomSheetType.NO_GIFTS)
                bottomSheet.show(fragment.childFragmentManager, GiftBottomSheet.TAG)
            }
            try {
                AnalyticsHub.getInstance()?.impression(
                    pathOrUrl = article.canonicalLink,
                    campaignDetails = "App gift popup",
                    articleId = article.id,
                    feature = "Gift article",
                    featureType = "subscriber exceeded max gifts",
                    campaignName = "Content",
                    pageType = "Article"
                )
            } catch (e: Exception) {
            }
        }

        /**
         * Builds the gift share text and link, then opens the chooser. Any exception, such as a
         * malformed URL in the host rewrite, is swallowed and nothing opens.
         */
        private fun openShareGift(context: Context, giftToken: String, article: Article) {
            try {
                // Prefixing "" makes url a String even when canonicalLink is null; a null link
                // then becomes the text "null".
                var url = "" + article.canonicalLink
                var title = "\uD83C\uDF81 " + context.getString(R.string.article_share_gift_text) + " " + article.title
                if ((url.contains("marketnews.example") || url.contains("newsapp.example")))
                    url = context.getString(R.string.site_url) + URL(url).path
                // Uses Utils.isValidUrl, not the private check in this class; a relative url gets
                // the site prefix.
                if (!Utils.isValidUrl(url))
                    url = context.getString(R.string.site_url) + url

                // The token comes right after the gift postfix, and both form the only query
                // string, since the rewrite above already removed any earlier one.
                val queryParameter = "?" + context.getString(R.string.native_share_gift_postfix) + giftToken

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, title)
                    // The body is the title, a blank line, then the link with the gift query.
                    putExtra(Intent.EXTRA_TEXT, title + "\n\n" + url + queryParameter)
                }
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.article_share_title)))
            } catch (e: Exception) {
            }
        }

        /**
         * True only when URL accepts the string, which needs a known protocol, and toURI accepts
         * its syntax. A null, relative or malformed string returns false.
         */
        private fun isValidUrl(url: String?): Boolean {
            return try {
                URL(url).toURI()
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Draws one row of four icons over the teaser whose key matches. The default modifier
         * fills the overlay size with a translucent dark or light background, chosen by
         * Utils.needToActivateDarkMode, and a zIndex of 1000 so it draws above sibling content.
         */
        @Composable
        public fun oneLineShareOverlay(
            article: Article,
            context: Context,
            fragment: Fragment,
            shareOverlayVisibleArticleId: String,
            overlaySize: DpSize,
            shareOverlayVisible: MutableState<String>,
            addedToRlist: MutableState<Boolean>,
            removedFromRlist: MutableState<Boolean>,
            showShareLayout: MutableState<Boolean>,
            modifier: Modifier = Modifier
                .fillMaxWidth()
                .height(overlaySize.height)
                .width(overlaySize.width)
                .background(color = Color(if (Utils.needToActivateDarkMode(context)) 0xDD050505 else 0xDDFFFFFF)) //TODO move colors ot theme
                .zIndex(1000f),
        ) {
            // The key joins the article id and list id with "_". An article shown in two lists,
            // for example "7_a" and "7_b", gets the overlay only in the list whose key was set. A
            // null id never shows it.
            if (article.id != null && shareOverlayVisibleArticleId == article.id + "_" + article.listId) {
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Four 40dp icons in 253dp with SpaceBetween leave 93dp, split into three gaps
                    // of 31dp.
                    Row(
                        modifier = Modifier
                            .width(253.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            val interactionSource = remember { MutableInteractionSource() }
                            // Each column builds its own AppThemeResources on every composition,
                            // only to read the icon resource id.
                            val dynamicTeasers = AppThemeResources(context,{})
                            Image(
                                painter = painterResource(dynamicTeasers.shareGift),
                                contentDescription = "שלח כתבה במתנה",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp)
                                    .clickable(interactionSource = interactionSource, indication = null) {
                                        // Hiding is posted 500 ms ahead on the main looper, while
                                        // the action below starts at once. The overlay therefore
                                        // stays on screen for half a second after the tap.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            shareOverlayVisible.value = ""
                                        }, 500)
                                        // Payer or not is decided inside shareGift.
                                        shareGift(context, article, fragment)
                                    }
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            val interactionSource = remember { MutableInteractionSource() }
                            val dynamicTeasers = AppThemeResources(context,{})
                            Image(
                                painter = painterResource(dynamicTeasers.shareWhatsapp),
                                contentDescription = "שתף כתבה בוואטסאפ",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp)
                                    .clickable(interactionSource = interactionSource, indication = null) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            shareOverlayVisible.value = ""
                                        }, 500)


                                        // WhatsApp analytics uses the same context cast as
                                        // openShare. On failure the event is skipped and sharing
                                        // continues.
                                        try {
                                            AnalyticsHub.getInstance()?.actionWithBiDataObject(
                                                url = (context as NewMainActivity).pageUrl,
                                                action = Utils.BI_ACTION_ARTICLE_PAGE_SHARE,
                                                campaignName = (context as NewMainActivity).pageType,
                                                feature = "Whatsapp Share Button",
                                                campaignDetails = "Teaser long touch",
                                                pageType = "Content",
                                                biJsonData = article.biData
                                            )
                                        } catch (e: Exception) {
                                        }

                                        // The WhatsApp share gets the raw canonical link, without
                                        // the postfix or the relative-link prefix that openShare
                                        // adds.
                                        Utils.whatsappShare(
                                            context,
                                            article.title,
                                            article.canonicalLink
                                        )
                                    }
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            val interactionSource = remember { MutableInteractionSource() }
                            val dynamicTeasers = AppThemeResources(context,{})
                            Image(
                                painter = painterResource(dynamicTeasers.shareNative),
                                contentDescription = "שתף כתבה",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp)
                                    .clickable(interactionSource = interactionSource, indication = null) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            shareOverlayVisible.value = ""
                                        }, 500)
                                        openShare(article, context)
                                    }
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            val interactionSource = remember { MutableInteractionSource() }
                            val dynamicTeasers = AppThemeResources(context,{})
                            // Shows the remove icon only when the list contains the article and
                            // the removed flag is false. A true removedFromRlist shows the add
                            // icon even if the list still reports the article.
                            Image(
                                painter = if (ReadingListUtil.isArticleInReadingList(article.id) && !removedFromRlist.value)
                                    painterResource(dynamicTeasers.shareReadingListRemove)
                                else
                                    painterResource(dynamicTeasers.shareReadingListAdd) ,
                                contentDescription = "הוסף כתבה לרשימת קריאה",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp)
                                    .clickable(interactionSource = interactionSource, indication = null) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            shareOverlayVisible.value = ""
                                        }, 500)
                                        // The fragment is passed so a non-payer popup can reach
                                        // its activity.
                                        shareReadingList(article, context, fragment, addedToRlist, showShareLayout, removedFromRlist)
                                    }
                            )
                        }

                    }
                }
            }
        }

        /**
         * Draws the same four actions as a 2x2 grid: gift and WhatsApp on top, native share and
         * reading list below. Spacing comes from the teaser size, which defaults to BIG, and
         * visibility uses the same id_listId key check.
         */
        @Composable
        fun twoLinesShareOverlay(
            article: Article,
            context: Context,
            fragment: Fragment,
            shareOverlayVisibleArticleId: String,
            overlaySize: DpSize,
            shareOverlayVisible: MutableState<String>,
            addedToRlist: MutableState<Boolean>,
            removedFromRlist: MutableState<Boolean>,
            showShareLayout: MutableState<Boolean>,
            size: TEASER_SIZE = TEASER_SIZE.BIG,
            modifier: Modifier = Modifier
                .fillMaxWidth()
                .height(overlaySize.height)
                .width(overlaySize.width)
                .background(color = Color(if (Utils.needToActivateDarkMode(context)) 0xDD050505 else 0xDDFFFFFF)) //TODO move colors ot theme
                .zIndex(1000f),
        ) {

            // Same key rule as the one-line overlay.
            if (article.id != null && shareOverlayVisibleArticleId == article.id + "_" + article.listId) {
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each line takes half the overlay height. Line one aligns its icons to the
                    // bottom and line two to the top, so the icons sit near the middle and are
                    // separated by the two paddings. For BIG that is 30dp + 30dp = 60dp; for TINY
                    // it is 20dp.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        /* Line one */
                        Row(
                            modifier = Modifier
                                .height(overlaySize.height / 2)
                                .fillMaxWidth()
                                .padding(bottom = if (size == TEASER_SIZE.DOUBLE_SHORT) 15.dp else if (size == TEASER_SIZE.TINY) 10.dp else 30.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // Two 40dp icons with SpaceBetween leave a gap of the width minus
                            // 80dp: 60dp for BIG, 20dp for TINY and 34dp for the other sizes.
                            Row(
                                modifier = Modifier
                                    .width(if (size == TEASER_SIZE.BIG) 140.dp else if (size == TEASER_SIZE.TINY) 100.dp else 114.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Each icon has its own interaction source, and indication = null
                                // removes the press ripple.
                                val giftInteractionSource = remember { MutableInteractionSource() }
                                Image(
                                    painter = painterResource(AppThemeResources(context,{}).shareGift),
                                    contentDescription = "שלח כתבה במתנה",
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(40.dp)
                                        .clickable(interactionSource = giftInteractionSource, indication = null) {
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                shareOverlayVisible.value = ""
                                            }, 500)
                                            shareGift(context, article, fragment)
                                        }
                                )
                                val whatsappInteractionSource = remember { MutableInteractionSource() }
                                Image(
                                    painter = painterResource(AppThemeResources(context,{}).shareWhatsapp),
                                    contentDescription = "שתף כתבה בוואטסאפ",
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(40.dp)
                                        .clickable(interactionSource = whatsappInteractionSource, indication = null) {
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                shareOverlayVisible.value = ""
                                            }, 500)


                                            try {
                                                AnalyticsHub.getInstance()?.actionWithBiDataObject(
                                                    url = (context as NewMainActivity).pageUrl,
                                                    action = Utils.BI_ACTION_ARTICLE_PAGE_SHARE,
                                                    campaignName = (context as NewMainActivity).pageType,
                                                    feature = "Whatsapp Share Button",
                                                    campaignDetails = "Teaser long touch",
                                                    pageType = "Content",
                                                    biJsonData = article.biData
                                                )
                                            } catch (e: Exception) {
                                            }

                                            Utils.whatsappShare(
                                                context,
                                                article.title,
                                                article.canonicalLink
                                            )
                                        }
                                )
                            }
                        }
                        /* Line 2 */
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(overlaySize.height / 2)
                                .padding(top = if (size == TEASER_SIZE.DOUBLE_SHORT) 15.dp else if (size == TEASER_SIZE.TINY) 10.dp else 30.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Uses the same width rule as line one, so the two lines line up in
                            // columns.
                            Row(
                                modifier = Modifier
                                    .width(if (size == TEASER_SIZE.BIG) 140.dp else if (size == TEASER_SIZE.TINY) 100.dp else 114.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                val nativeInteractionSource = remember { MutableInteractionSource() }
                                Image(
                                    painter = painterResource(AppThemeResources(context,{}).shareNative),
                                    contentDescription = "שתף כתבה",
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(40.dp)
                                        .clickable(interactionSource = nativeInteractionSource, indication = null) {
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                shareOverlayVisible.value = ""
                                            }, 500)
                                            openShare(article, context)
                                        }
                                )
                                val readingListInteractionSource = remember { MutableInteractionSource() }
                                // Uses the same icon rule as the one-line overlay: the removed
                                // flag overrides list membership.
                                Image(
                                    painter = if (ReadingListUtil.isArticleInReadingList(article.id) && !removedFromRlist.value)
                                        painterResource(AppThemeResources(context,{}).shareReadingListRemove)
                                    else
                                        painterResource(AppThemeResources(context,{}).shareReadingListAdd) ,
                                    contentDescription = "הוסף כתבה לרשימת קריאה",
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(40.dp)
                                        .clickable(interactionSource = readingListInteractionSource, indication = null) {
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                shareOverlayVisible.value = ""
                                            }, 500)
                                            shareReadingList(article, context, fragment, addedToRlist, showShareLayout, removedFromRlist)
                                        }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

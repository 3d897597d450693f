/*
 * Builds the share overlay that appears over a long-pressed article teaser, plus the actions
 * behind its four icons: gift sharing, a direct send to one messaging app, the system share
 * chooser, and a reading-list action. The composables draw the icons only while the caller's
 * overlay key matches the article. Every icon clears that key before acting, so the overlay hides
 * on the next recomposition. Gift and reading-list actions split on Preferences.isPayer(): payers
 * get the feature, and non-payers get a sales Popup pushed into NewMainActivity.popupState. Gifts
 * go shareGift → networkCallShareGift → giftGenerateToken, whose LiveData result leads to either
 * openShareGift or giftTokenExceeded. Every analytics call sits in its own try/catch, so a logging
 * failure never stops the user action.
 */
package com.tm.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.evmevex.R
import com.tm.activities.ArticlePageActivity
import com.tm.activities.NewMainActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.Preferences
import com.tm.custom.FirebaseAnalyticsCustomParams
import com.tm.data.remote.dto.GiftResponse
import com.tm.data.repository.OfferRepository
import com.tm.fragments.GiftBottomSheet
import com.tm.objects.Article
import com.renvevik.objects.POPUP_BUTTON_TYPE
import com.tm.objects.Popup
import com.tm.ui.readingListShareClick
import com.tm.ui.showReadingListAlertsLayout
import java.net.URL
import java.util.Date
import kotlinx.coroutines.Dispatchers
import unnamed.AppThemeResources

/**
 * Only a companion object holds members, so callers use TeaserLongPressUtil.openShare(...) and the
 * like without creating an instance.
 */
class TeaserLongPressUtil {

    companion object {

        /**
         * One repository instance lives in the companion and is created when the companion is
         * first initialised. It is internal, so other code in the module can share this same
         * instance rather than build its own.
         */
        internal val offerRepository = OfferRepository()

        /**
         * Returns true only if java.net.URL accepts the string, which needs a known protocol, and
         * toURI() also accepts its syntax. For example, "/news/123?x" has no protocol, throws
         * MalformedURLException, and gives false. A string with an unescaped space fails in
         * toURI() and also gives false.
         */
        private fun isValidUrl(url: String): Boolean {
            return try {
                URL(url).toURI()
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Runs four independent try blocks in order: build the text and link, log a BI event, log
         * a Firebase event, then open the chooser. Only a failure in the first block aborts the
         * share. The two logging blocks swallow their own errors, so the chooser still opens when
         * analytics fails.
         */
        fun openShare(article: Article, context: Context) {
            var articleText = ""
            var url: String = ""
            var title = ""

            try {
                // The newline is appended before the checks. A missing preference therefore shows
                // up as the word "null" through string concatenation, and the contains check
                // resets the text to empty. Any configured text containing that word is dropped
                // the same way.
                articleText =
                    Preferences.getInstance().getStringPreference("shareArticleText") + "\n"
                if (articleText.isEmpty() || articleText.contains("null")) {
                    articleText = ""
                }
                // A null canonicalLink becomes the literal "null" here. A relative link such as
                // "/news/123" becomes "/news/123?<postfix>". That fails isValidUrl, so site_url is
                // prepended in front of the whole string, query included.
                url = article.canonicalLink + "?" + context.getString(R.string.native_share_postfix)
                title = article.title.toString()
                if (!isValidUrl(url)) {
                    url = context.getString(R.string.site_url) + url
                }

            } catch (e: Exception) {
                return
            }

            try {
                // pageType and pageUrl come from casting context to NewMainActivity. If the caller
                // passes another Context, the cast throws and the catch below skips only this
                // event.
                if (AnalyticsHub.getInstance() != null) {
                    AnalyticsHub.getInstance().actionWithBiDataObject(
                        null,
                        null,
                        Utils.BI_ACTION_ARTICLE_PAGE_SHARE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "Native Share Button",
                        "Teaser long touch",
                        "Content",
                        null,
                        null,
                        null,
                        null,
                        null,
                        (context as NewMainActivity).pageType,
                        null,
                        (context as NewMainActivity).pageUrl,
                        null,
                        null,
                        null,
                        null,
                        null,
                        article.biData
                    )
                }
            } catch (e: Exception) {
            }

            try {
                // Removes the fixed site prefix so only the path and query remain, then keeps at
                // most the last 100 characters. For example, a 130-character remainder is cut with
                // substring(30), which keeps its final 100 characters and so keeps the share
                // postfix at the end.
                var filteredUrl = url.replace("https://www.news-portal.example", "")
                if (filteredUrl.length > 100) {
                    filteredUrl = filteredUrl.substring(filteredUrl.length - 100)
                }

                val bundle = Bundle()
                bundle.putString(
                    FirebaseAnalyticsCustomParams.Param.article_url,
                    filteredUrl
                )
                Utils.firebaseAnalytics(context, "Share_Native", bundle)
            } catch (e: java.lang.Exception) {
            }

            try {
                // A plain-text ACTION_SEND puts the title in the subject and the optional intro
                // text plus the link in the body. createChooser shows the picker on every share
                // instead of reusing a default app. If no activity can take the intent, the catch
                // swallows the error.
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, title)
                i.putExtra(
                    Intent.EXTRA_TEXT,
                    articleText + url
                )
                context.startActivity(
                    Intent.createChooser(
                        i,
                        context.getString(R.string.article_share_title)
                    )
                )

            } catch (e: Exception) {
            }
        }

        /**
         * Payers run the reading-list toggle; non-payers get a logged event and the
         * subscriber-only popup instead. The three MutableState flags belong to the caller and are
         * passed straight through to readingListShareClick.
         */
        fun shareReadingList(
            article: Article,
            context: Context,
            fragment: Fragment,
            addedToRlist: MutableState<Boolean>,
            showShareLayout: MutableState<Boolean>,
            removedFromRlist: MutableState<Boolean>
        ) {
            if (Preferences.getInstance().isPayer()){
                // The membership check runs after readingListShareClick, so it reads whatever list
                // and removedFromRlist state that call left. The alerts layout appears only when
                // the article is in the list and not marked as removed. Casting context to
                // NewMainActivity here is outside any try block.
                readingListShareClick(
                    context as NewMainActivity,
                    article,
                    addedToRlist,
                    showShareLayout,
                    removedFromRlist
                )
                if(ReadingListUtil.isArticleInReadingList(article.id) && !removedFromRlist.value) {
                    showReadingListAlertsLayout(context, article)
                }
            }
            else {
                // The non-payer event is logged with the reading-list non-payer action before the
                // popup is built. A failed log does not prevent the popup.
                try {
                    if (AnalyticsHub.getInstance() != null) {
                        AnalyticsHub.getInstance().actionWithBiDataObject(
                            null,
                            null,
                            Utils.BI_ACTION_ARTICLE_PAGE_READING_LIST_NON_PAYER,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "Reading List Button",
                            "Teaser long touch",
                            "Content",
                            null,
                            null,
                            null,
                            null,
                            null,
                            (context as NewMainActivity).pageType,
                            null,
                            (context as NewMainActivity).pageUrl,
                            null,
                            null,
                            null,
                            null,
                            null,
                            article.biData
                        )
                    }
                } catch (e: Exception) {
                }
                    // The popup is delivered through the hosting activity's popupState, taken from
                    // fragment.activity rather than from context. That activity must be a
                    // NewMainActivity, or the cast throws. The name, bold title and SALES button
                    // type tell this upsell apart from the gift one below.
                    val offerPopup = Popup()
                    offerPopup.name = "sharereadinglist"
                    offerPopup.titleBold =
                        context.getString(R.string.only_subscribers_reading_list)
                    offerPopup.pageType = "Article"
                    offerPopup.buttonText = context.getString(R.string.i_want_too)
                    offerPopup.article = article
                    offerPopup.buttonType = POPUP_BUTTON_TYPE.SALES
                    offerPopup.delay = 50L
                    (fragment.activity as NewMainActivity).popupState.value = offerPopup
            }
        }

        /**
         * Payers start the token request and then log an engagement event. Non-payers get the gift
         * upsell popup and a different event sent through action(), which records the article id
         * and canonicalLink with a fixed "Article" page type in place of the activity's page
         * values.
         */
        fun shareGift(context: Context, article: Article, fragment: Fragment) {
            if (Preferences.getInstance().isPayer()) {

                // This call only registers an observer and returns at once. The engagement event
                // below is therefore logged before any token arrives, and it is logged even if the
                // request later yields no token.
                networkCallShareGift(context, article, fragment)


                try {
                    if (AnalyticsHub.getInstance() != null) {
                        AnalyticsHub.getInstance().actionWithBiDataObject(
                            null,
                            null,
                            Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "Gift article",
                            "Teaser long touch",
                            "Content",
                            null,
                            null,
                            null,
                            null,
                            null,
                            (context as NewMainActivity).pageType,
                            null,
                            (context as NewMainActivity).pageUrl,
                            null,
                            null,
                            null,
                            null,
                            null,
                            article.biData
                        )
                    }
                } catch (e: java.lang.Exception) {
                }
            }
            else{
                // Built the same way as the reading-list upsell, differing only in name and bold
                // title, and pushed through the same popupState.
                val offerPopup = Popup()
                offerPopup.name = "sharegift"
                offerPopup.titleBold = context.getString(R.string.only_subscribers_gift)
                offerPopup.pageType = "Article"
                offerPopup.buttonText = context.getString(R.string.i_want_too)
                offerPopup.article = article
                offerPopup.buttonType = POPUP_BUTTON_TYPE.SALES
                offerPopup.delay = 50L
                (fragment.activity as NewMainActivity).popupState.value = offerPopup

                try {
                    if (AnalyticsHub.getInstance() != null) {
                        // Unlike the payer branch, this uses action() instead of
                        // actionWithBiDataObject, passes article.id directly, and does not read
                        // pageType or pageUrl from the activity.
                        AnalyticsHub.getInstance().action(
                            null,
                            null,
                            Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                            null,
                            article.id,
                            null,
                            null,
                            null,
                            "gift icon clicked",
                            "Gift article",
                            "Gift icon",
                            "Marketing",
                            null,
                            null,
                            null,
                            null,
                            null,
                            "Article",
                            null,
                            article.canonicalLink,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }


        /**
         * Stores the click time, in milliseconds since the epoch, before any request starts, so it
         * is saved even if the token call fails. The liveData builder runs emitGiftToken on
         * Dispatchers.Default only once an observer is active. If observers go inactive before the
         * block finishes, the library cancels it after its timeout and reruns it on the next
         * activation.
         */
        fun giftGenerateToken(context: Context, articleId: String): LiveData<GiftResponse?> {
            Preferences.getInstance()
                .setLongPreference("lastGiftClickedDate", Date().time)
            return liveData(Dispatchers.Default) {
                emitGiftToken(context, articleId)
            }
        }


        /**
         * Needs a non-empty token from the caller; it only builds and sends the message. A null
         * article produces the link "null" plus the site prefix. Any exception while building the
         * link aborts silently before an intent is created.
         */
        internal fun openShareGift(context: Context, giftToken: String, article: Article?) {
            var url: String
            var shareLink: String
            val articleText: String
            try {
                url = "" + article?.canonicalLink
                articleText =
                    "\uD83C\uDF81 " + context.getString(R.string.article_share_gift_text) + " " + article?.title
                // Links containing this fixed secondary host are rebuilt on the main site: only
                // the path is kept, so the original host and query are dropped. For example, a
                // link with path "/a/b" and query "x=1" becomes site_url + "/a/b".
                if (url.contains("business-portal.example"))
                    url = context.getString(R.string.site_url) + URL(url).path
                // Uses ArticlePageActivity.isValidUrl rather than the private check in this class.
                // A relative link gets site_url prepended, and an absolute one is used unchanged.
                shareLink = if (!ArticlePageActivity.isValidUrl(url))
                    context.getString(R.string.site_url) + url
                else url
                // The token goes last, after the gift postfix. For example, site_url + "/a/b"
                // becomes site_url + "/a/b?" + postfix + token.
                shareLink += "?" + context.getString(R.string.native_share_gift_postfix) + giftToken
            } catch (e: Exception) {
                return
            }

            try {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                // The subject is the gift text alone. The body is that same text, a blank line,
                // then the tokenised link.
                i.putExtra(Intent.EXTRA_SUBJECT, articleText)
                i.putExtra(
                    Intent.EXTRA_TEXT,
                    articleText + "\n\n" + shareLink
                )
                context.startActivity(
                    Intent.createChooser(
                        i,
                        context.getString(R.string.article_share_title)
                    )
                )
            } catch (e: Exception) {
            }
        }


        /**
         * Does nothing when article.id or the stored userId is null; userId is only checked, not
         * sent. Each call creates a new LiveData, so each tap asks for a fresh token. Observing
         * with viewLifecycleOwner requires the fragment's view to exist, and it stops delivery
         * once that view is destroyed.
         */
        fun networkCallShareGift(context: Context, article: Article, fragment: Fragment) {
            val userId = Preferences.getInstance().userId
            if (article.id != null && userId != null) {
                giftGenerateToken(context, article.id!!).observe(fragment.viewLifecycleOwner,
                    Observer { response ->
                        // A missing token means the user has no gifts left
                        val token = response?.token
                        // A null response object falls into this branch just like a null or empty
                        // token, so both lead to the no-gifts sheet.
                        if (token.isNullOrEmpty()) {
                            giftTokenExceeded(article, fragment)
                        } else {
                            openShareGift(context, token, article)
                        }
                    })
            }
        }

        /**
         * The sheet is shown only while the fragment is visible. The impression event is logged
         * either way, so it can be recorded when the user never saw the sheet.
         */
        internal fun giftTokenExceeded(article: Article, fragment: Fragment) {
            //show error popup - my gifts
            if (fragment.isVisible) {
                // The sheet gets the article id, an empty second argument and the NO_GIFTS type.
                // It is attached to the fragment's childFragmentManager under GiftBottomSheet.TAG.
                val gift = GiftBottomSheet(
                    article.id,
                    "",
                    GiftBottomSheet.BottomSheetType.NO_GIFTS
                )
                gift.show(fragment.childFragmentManager, GiftBottomSheet.TAG)
            }
            //log bi
            try {
                if (AnalyticsHub.getInstance() != null) {
                    AnalyticsHub.getInstance().impression(
                        null,
                        null,
                        article.id,
                        null,
                        "subscriber exceeded max gifts",
                        "Gift article",
                        "App gift popup",
                        "Content",
                        null,
                        null,
                        null,
                        null,
                        "Article",
                        article.canonicalLink,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
            } catch (e: Exception) {
            }

        }

        // Single row of share actions shown over a long-pressed teaser
        @Composable
        fun oneLineShareOverlay(
            article: Article,
            context: Context,
            fragment: Fragment,
            shareOverlayVisibleArticleId: String,
            dpSize: DpSize,
            shareOverlayVisible: MutableState<String>,
            addedToRlist: MutableState<Boolean>,
            removedFromRlist: MutableState<Boolean>,
            showShareLayout: MutableState<Boolean>,
            rowModifier: Modifier = Modifier
                .fillMaxWidth()
                .height(dpSize.height)
                .width(dpSize.width)
                .background(if (Utils.needToActivateDarkMode(context)) Color(0xDD050505) else Color(0xDDFFFFFF))
                .zIndex(1000F)
        ) {
            // The overlay draws only when the caller's key equals id + "_" + listId. For example,
            // id "42" in list 7 needs the key "42_7", so the same article in another list stays
            // covered by nothing. Every icon sets the key to "", which can never match because a
            // matching key always contains "_". The default rowModifier is computed per call from
            // dpSize and dark mode: a translucent fill at alpha 0xDD, drawn above siblings by
            // zIndex(1000F).
            if (article.id != null && shareOverlayVisibleArticleId == article.id + "_" + article.listId) {
                Row(
                    modifier = rowModifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Four 40dp icons take 160dp of the fixed 253dp width. SpaceBetween spreads
                    // the remaining 93dp over three gaps of 31dp each, and the outer row centres
                    // this group.
                    Row(
                        modifier = Modifier.width(253.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {


                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each icon's drawable id is read from AppThemeResources for the given
                            // context, so the icon set follows that object's theme choice.
                            val sendGift = painterResource(
                                id = AppThemeResources(context) {}.shareGift
                            )
                            // One remembered interaction source per icon, combined with indication
                            // = null, removes the tap ripple while keeping the click.
                            val interactionSourceGift =
                                remember { MutableInteractionSource() }
                            Image(
                                painter = sendGift,
                                contentDescription = "שלח כתבה במתנה",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp)
                                    .clickable(
                                        interactionSource = interactionSourceGift,
                                        indication = null,
                                        onClick = {
                                            shareOverlayVisible.value = ""
                                            shareGift(context, article, fragment)
                                        }
                                    )
                            )
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            val sendGift = painterResource(
                                id = AppThemeResources(context) {}.shareWhatsapp
                            )
                            val interactionSourceWhatsapp =
                                remember { MutableInteractionSource() }
                            Image(
                                painter = sendGift,
                                contentDescription = "שתף כתבה בוואטסאפ",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp)
                                    .clickable(
                                        interactionSource = interactionSourceWhatsapp,
                                        indication = null,
                                        onClick = {
                                            shareOverlayVisible.value = ""
                                            try {
                                                // setPackage limits the intent to one installed app.
                                                // If that app is missing, startActivity throws
                                                // ActivityNotFoundException, the catch swallows it,
                                                // and nothing happens beyond the overlay closing.
                                                // Only the raw canonicalLink is sent, without the
                                                // share postfix or intro text that openShare adds.
                                                val i = Intent(Intent.ACTION_SEND)
                                                i.type = "text/plain"
                                                i.setPackage("com.whatsapp")
                                                i.putExtra(Intent.EXTRA_TEXT, article.canonicalLink)
                                                context.startActivity(i)
                                            } catch (e: Exception) {
                                            }
                                        }
                                    )
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The native icon delegates fully to openShare, which adds the intro
                            // text, the share postfix and the analytics events.
                            val share = painterResource(
                                id = AppThemeResources(context) {}.shareNative
                            )
                            val interactionSourceOther =
                                remember { MutableInteractionSource() }
                            Image(
                                painter = share,
                                contentDescription = "שתף כתבה",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp)
                                    .clickable(
                                        interactionSource = interactionSourceOther,
                                        indication = null,
                                        onClick = {
                                            shareOverlayVisible.value = ""
                                            openShare(article, context)
                                        }
                                    )
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The remove icon shows only when the article is in the list and
                            // removedFromRlist is false. Reading removedFromRlist.value here
                            // subscribes this composable to it, so changing it redraws the icon.
                            var addReadingListIcon: Painter
                            if (ReadingListUtil.isArticleInReadingList(article.id) && !removedFromRlist.value) {
                                 addReadingListIcon = painterResource(
                                    id = AppThemeResources(context) {}.shareReadingListRemove
                                )}
                            else {
                                 addReadingListIcon = painterResource(
                                    id = AppThemeResources(context) {}.shareReadingListAdd
                                )
                            }

                            val interactionSourceReadingList =
                                remember { MutableInteractionSource() }
                            // The click clears the overlay key and then hands the same three
                            // caller-owned flags to shareReadingList. This keeps the icon choice
                            // above and the toggle reading the same state.
                            Image(
                                painter = addReadingListIcon,
                                contentDescription = "הוסף כתבה לרשימת קריאה",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp)
                                    .clickable(
                                        interactionSource = interactionSourceReadingList,
                                        indication = null,
                                        onClick = {
                                            shareOverlayVisible.value = ""
                                            shareReadingList(
                                                article,
                                                context,
                                                fragment,
                                                addedToRlist,
                                                showShareLayout,
                                                removedFromRlist
                                            )
                                        }
                                    )
                            )

                        }
                    }
                }
            }
        }

        /**
         * Two-row variant for taller teasers: gift and app-send on top, native share and reading
         * list below. Visibility and click handling match oneLineShareOverlay. bigTeaser only
         * changes the width of each icon pair.
         */
        @Composable
        fun twoLinesShareOverlay(
            article: Article,
            context: Context,
            fragment: Fragment,
            shareOverlayVisibleArticleId: String,
            dpSize: DpSize,
            shareOverlayVisible: MutableState<String>,
            addedToRlist: MutableState<Boolean>,
            removedFromRlist: MutableState<Boolean>,
            showShareLayout: MutableState<Boolean>,
            bigTeaser : Boolean = true,
            rowModifier: Modifier = Modifier
                .fillMaxWidth()
                .height(dpSize.height)
                .width(dpSize.width)
                .background(if (Utils.needToActivateDarkMode(context)) Color(0xDD050505) else Color(0xDDFFFFFF))
                .zIndex(1000F)
        ) {
            // Same visibility key as the one-line overlay, so clearing shareOverlayVisible hides
            // either layout.
            if (article.id != null && shareOverlayVisibleArticleId == article.id + "_" + article.listId) {
                Row(
                    modifier = rowModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The column stacks two rows of half the overlay height each. Their padding
                    // pushes the two icon pairs toward the vertical centre.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Icons sit at the bottom of the top half, lifted by 30dp. For example,
                        // with a 200dp overlay the top row is 100dp tall and its icons occupy
                        // 30–70dp. The bottom row's icons then occupy 130–170dp, leaving a 60dp
                        // gap between the pairs.
                        Row(
                            modifier = Modifier
                                .height(dpSize.height / 2)
                                .fillMaxWidth()
                                .padding(
                                    bottom = 30.dp
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // With two 40dp icons and SpaceBetween, the gap between them is 140 −
                            // 80 = 60dp for a big teaser, or 114 − 80 = 34dp otherwise.
                            Row(
                                modifier = Modifier.width(if(bigTeaser) 140.dp else 114.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                val sendGift = painterResource(
                                    id = AppThemeResources(context) {}.shareGift
                                )
                                val interactionSourceGift =
                                    remember { MutableInteractionSource() }
                                Image(
                                    painter = sendGift,
                                    contentDescription = "שלח כתבה במתנה",
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(40.dp)
                                        .clickable(
                                            interactionSource = interactionSourceGift,
                                            indication = null,
                                            onClick = {
                                                shareOverlayVisible.value = ""
                                                shareGift(context, article, fragment)
                                            }
                                        )
                                )

                                // Same direct send as the one-line overlay: only the raw
                                // canonicalLink goes to the one package, and a missing app is
                                // swallowed silently.
                                val sendWhatsapp = painterResource(
                                    id = AppThemeResources(context) {}.shareWhatsapp
                                )
                                val interactionSourceWhatsapp =
                                    remember { MutableInteractionSource() }
                                Image(
                                    painter = sendWhatsapp,
                                    contentDescription = "שתף כתבה בוואטסאפ",
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(40.dp)
                                        .clickable(
                                            interactionSource = interactionSourceWhatsapp,
                                            indication = null,
                                            onClick = {
                                                shareOverlayVisible.value = ""
                                                try {
                                                    val i = Intent(Intent.ACTION_SEND)
                                                    i.type = "text/plain"
                                                    i.setPackage("com.whatsapp")
                                                    i.putExtra(Intent.EXTRA_TEXT, article.canonicalLink)
                                                    context.startActivity(i)
                                                } catch (e: Exception) {
                                                }
                                            }
                                        )
                                )

                            }

                        }

                        // Mirror of the top row: icons are aligned to the top of the bottom half
                        // and pushed down by 30dp of top padding.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dpSize.height / 2)
                                .padding(
                                    top = 30.dp
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Uses the same width rule as the top pair, so the two rows line up in
                            // columns.
                            Row(
                                modifier = Modifier.width(if(bigTeaser) 140.dp else 114.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {


                                // Native share again delegates to openShare, with the same link
                                // building and analytics as the one-line overlay.
                                val share = painterResource(
                                    id = AppThemeResources(context) {}.shareNative
                                )
                                val interactionSourceOther =
                                    remember { MutableInteractionSource() }
                                Image(
                                    painter = share,
                                    contentDescription = "שתף כתבה",
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(40.dp)
                                        .clickable(
                                            interactionSource = interactionSourceOther,
                                            indication = null,
                                            onClick = {
                                                shareOverlayVisible.value = ""
                                                openShare(article, context)
                                            }
                                        )
                                )


                                // The icon choice matches the one-line overlay, so both layouts
                                // show the same add or remove state for a given article.
                                var addReadingListIcon: Painter
                                if (ReadingListUtil.isArticleInReadingList(article.id) && !removedFromRlist.value) {
                                    addReadingListIcon = painterResource(
                                        id = AppThemeResources(context) {}.shareReadingListRemove
                                    )}
                                else {
                                    addReadingListIcon = painterResource(
                                        id = AppThemeResources(context) {}.shareReadingListAdd
                                    )
                                }

                                val interactionSourceReadingList =
                                    remember { MutableInteractionSource() }
                                // The click clears the overlay key first and then runs
                                // shareReadingList. The overlay therefore closes even when the
                                // non-payer popup is shown instead of the toggle.
                                Image(
                                    painter = addReadingListIcon,
                                    contentDescription = "הוסף כתבה לרשימת קריאה",
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(40.dp)
                                        .clickable(
                                            interactionSource = interactionSourceReadingList,
                                            indication = null,
                                            onClick = {
                                                shareOverlayVisible.value = ""
                                                shareReadingList(
                                                    article,
                                                    context,
                                                    fragment,
                                                    addedToRlist,
                                                    showShareLayout,
                                                    removedFromRlist
                                                )
                                            }
                                        )
                                )

                            }

                        }
                    }
                }
            }
        }
    }


}

/*
 * Provides top-level UI handlers shared across screens: share and reading-list overlays, the
 * podcast dialog, section-title routing, push-tag toggles, dialog popups and ad preloading.
 * Overlay and dialog functions work by writing state fields on NewMainActivity, such as
 * sharedArticle and hideBottomBar, so each show call pairs with its hide call. The Preferences
 * singleton is the shared store. onPodcastClick writes player keys that openPodcastDialog and the
 * analytics calls read back, and pushTagRegister rewrites the "pushTags" set that
 * showPushTagTeaser reads. Popup image lookup and popup click handling both dispatch on the popup
 * name lowercased with Locale.ROOT. Many steps run inside try blocks that swallow exceptions, so a
 * failure leaves the screen unchanged instead of crashing.
 */
package com.renvevik.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.gson.reflect.TypeToken
import com.obradex.R
import com.renvevik.activities.FinanceMainActivity
import com.renvevik.activities.GlobalActivity
import com.renvevik.activities.LoginActivity
import com.renvevik.activities.NewMainActivity
import com.renvevik.activities.PurchaseActivity
import com.renvevik.activities.SettingsActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.fragments.settings.AlertsFragment
import com.renvevik.objects.AdUnit
import com.renvevik.objects.Article
import com.renvevik.objects.NavigationItem
import com.renvevik.objects.NavigationItemsList
import com.renvevik.objects.Popup
import com.renvevik.ui.login.LoginScreenNavigation
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.ReadingListUtil
import com.renvevik.util.Utils
import com.pushwoosh.Pushwoosh
import com.pushwoosh.notification.PushwooshNotificationSettings
import unnamed.MY_SECTION_PAGE_TYPE
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale

fun onTeaserLongClick(activity: NewMainActivity, article: Article?) {
    // Teasers with no type or with type "65" are ignored. For the others, the click time in epoch
    // milliseconds is stored under lastTeaserLongClickedDate before the share overlay opens.
    if (article != null && article.type!=null && article.type!="65") {
        Preferences.getInstance().setLongPreference("lastTeaserLongClickedDate",Date().time)
        showShareLayout(activity, article)
    }
}

fun showShareLayout(activity: NewMainActivity, article: Article?) {
    // Setting the shared article and hiding the bottom bar together opens the share overlay.
    // hideShareLayout reverses both, so a non-null sharedArticle always goes with a hidden bar.
    activity.sharedArticle.value = article
    activity.hideBottomBar.value = true
}

fun hideShareLayout(activity: NewMainActivity){
    activity.sharedArticle.value = null
    activity.hideBottomBar.value = false
}

fun showReadingListAlertsLayout(activity: NewMainActivity, article: Article?) {
    // Same pairing as showShareLayout, but on readingListAlertsArticle. hideReadingListAlertLayout
    // clears it and brings the bottom bar back.
    activity.readingListAlertsArticle.value = article
    activity.hideBottomBar.value = true

}

fun hideReadingListAlertLayout(activity: NewMainActivity) {
    activity.readingListAlertsArticle.value = null
    activity.hideBottomBar.value = false
}

fun onPodcastClick(activity: NewMainActivity, article: Article?) {
    // Handle play session
    if (article != null && article.audio != null && article.audio != "") {
        try {
            // Any exception in this block is swallowed. It only skips storing the player keys and
            // the analytics event; the dialog check below still runs.
            val extUri = Uri.parse(article.audio)
            val title = article.title
            val imgUrl = article.podcastImage
            if (Preferences.getInstance().getStringPreference("playerUrl") == null  ||
                    Preferences.getInstance().getStringPreference("playerUrl") != extUri.path) {
                Preferences.getInstance().setStringPreference("playerUrl", extUri.path)
                Preferences.getInstance().setStringPreference("playerTitle", title)
                Preferences.getInstance().setStringPreference("playerImage", imgUrl)
                Preferences.getInstance().setStringPreference("playerShareUrl", article.canonicalLink)
                Preferences.getInstance().setStringPreference("playerExlusive", article.exclusive)
                Preferences.getInstance().setStringPreference("playerNativeLink", article.podcastRegister)
            }
            try {
                val ui = AnalyticsHub.getInstance()


                // The campaign name is read back from playerTitle. For a new podcast this is the
                // title just stored; for a podcast with the same path it is the title stored
                // earlier.
                ui?.action(
                    action = Utils.BI_ACTION_BOTTOM_PLAYER_TYPE,
                    campaignDetails = "play homepage",
                    campaignName = Preferences.getInstance().getStringPreference("playerTitle"),
                    feature = "podcast player",
                    featureType = "Content",
                    personalFeature = if (article.isFromRecommendations) "True" else null
                )

            } catch (ignored: Exception) {

            }
        } catch (ignored: Exception) {
        }
    }
    // The dialog opens even when audio is missing, as long as the type is present and not "65". A
    // null article or a null type opens nothing.
    if (article != null && article.type!=null && article.type!="65")
    openPodcastDialog(activity, article)

}

/**
 * Opens the podcast dialog
 */
fun openPodcastDialog(activity: NewMainActivity, article: Article?) {
    val isPayer = Preferences.getInstance().isPayer
    val mustAskForToken = Preferences.getInstance().getBooleanPreference("firebaseBlockPodcastPlayer")

    // Non-payers are gated only when the firebaseBlockPodcastPlayer preference is set. In that
    // case the track details are copied under separate keys and playPodcastForNewPayers is raised.
    // article!! throws on this branch if no article was passed.
    if (!isPayer && mustAskForToken) {
        Preferences.getInstance().setBooleanPreference("playPodcastForNewPayers", true)
        Preferences.getInstance().setStringPreference("playerAudioUrl", article!!.audio)
        Preferences.getInstance().setStringPreference("playerTitle", article.title)
        Preferences.getInstance().setStringPreference("playerImage", article.podcastImage)
        Preferences.getInstance().setStringPreference("playerShareUrl", article.canonicalLink)
        Preferences.getInstance().setStringPreference("playerExlusive", article.exclusive)
        Preferences.getInstance().setStringPreference("playerNativeLink", article.podcastRegister)
    }
        // Show the podcast dialog
        activity.currentPodcast.value = article
        // The dialog opens in a loading state. The loading flag is not cleared here or in
        // closePodcastDialog.
        activity.podcastDialogState.value = true
        activity.podcastIsPodcastLoading.value = true
    // Handler() binds to the calling thread's Looper, so this must be called on a thread that has
    // one, normally the main thread. The block runs 200 ms after the state changes above. It
    // refreshes the controls and then calls togglePlayPause(false).
    Handler().postDelayed({ // This method will be executed once the timer is over
        activity.updateControlsFromController()
        activity.togglePlayPause(false)
    }, 200)

}

/**
 * Closes the podcast dialog
 */
fun closePodcastDialog(activity: NewMainActivity) {
    // Only the dialog flag and the current podcast are reset. The stored player preferences stay
    // as they are.
    activity.podcastDialogState.value = false

    activity.currentPodcast.value = null


}

/**
 * Handles reading list next day alert action
 */
fun sendReadingListAlertActionDay(activity: NewMainActivity, articleId: String) {
    // Both alert helpers pass the stored userId and the activity. They differ only in which view
    // model method schedules the reminder.
    activity.readingListViewModel.notifyTomorrow(activity, Preferences.getInstance().userId, articleId)
}

/**
 * Handles reading list next week alert action
 */
fun sendReadingListAlertActionWeek(activity: NewMainActivity, articleId: String) {
    activity.readingListViewModel.notifyNextWeek(activity, Preferences.getInstance().userId, articleId)
}

/**
 * Sends reading list alert action to the server
 */
fun sendReadingListAlertAction(context: Context, articleId: String, alertType: String) {
    // The action name is fixed to "alert", and alertType carries the chosen option.
    NewSsoUtil.sendReadingListActionRequest(
        context,
        Preferences.getInstance().userId,
        articleId,
        "alert",
        alertType
    )
}

fun readingListShareClick(context: Context,article: Article?, addedToRlist: MutableState<Boolean>, showShareLayout: MutableState<Boolean>, removedFromRlist: MutableState<Boolean>) {
    // Signed-out users are sent to LoginActivity on the PreLogin route instead of changing the
    // list. The context must be an Activity here and a GlobalActivity in the signed-in branch, or
    // the casts throw ClassCastException.
    if (!Preferences.getInstance().isLoggedIn)
    {
        val loginIntent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putString("screen_name", LoginScreenNavigation.PreLogin.route)
        loginIntent.putExtras(bundle)
        context.startActivity(loginIntent)
        (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }else{
        // The check below reads membership after this call. If the article is present, the added
        // state is set; if it is absent, the removed state is set and a toast is shown.
        ReadingListUtil.onClickReadingListCompose(context as GlobalActivity, article?.id,article?.canonicalLink)

        //Correct animation
        if (ReadingListUtil.isArticleInReadingList(article?.id)) {
            // Adding also closes the share layout. Removing leaves showShareLayout untouched and
            // only sets removedFromRlist.
            addedToRlist.value = true
            showShareLayout.value = false
            removedFromRlist.value = false
        }
        else {
            removedFromRlist.value = true
            Toast.makeText(context, context.getString(R.string.reading_list_remove_text), Toast.LENGTH_SHORT).show()
        }
    }

}

fun readingListTeaserClick(context: Context,article: Article?) {
    if (!Preferences.getInstance().isLoggedIn)
    {
        val loginIntent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putString("screen_name", LoginScreenNavigation.PreLogin.route)
        loginIntent.putExtras(bundle)
        context.startActivity(loginIntent)
        (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }else{
        // Unlike readingListShareClick, this passes the article's link rather than canonicalLink,
        // plus an extra false argument. It reports the result to analytics instead of updating
        // animation state.
        ReadingListUtil.onClickReadingListCompose(context as GlobalActivity, article?.id, article?.link, false)

        //Correct animation
        if (ReadingListUtil.isArticleInReadingList(article?.id)) {

            sendBiActionReadingListTeaser(context, article, true)

            Toast.makeText(context, context.getString(R.string.reading_list_add_text), Toast.LENGTH_SHORT).show()
        } else {

            sendBiActionReadingListTeaser(context, article, false)

            Toast.makeText(context, context.getString(R.string.reading_list_remove_text), Toast.LENGTH_SHORT).show()
        }
    }

}

fun sendBiActionReadingListTeaser(context: Context, article: Article?, add: Boolean) {
    // The action constant is chosen from add. campaignDetails carries the article id, and the
    // campaign name is fixed.
    val biActionType: Int = if (add)
        Utils.BI_ACTION_ARTICLE_PAGE_READING_LIST
    else
        Utils.BI_ACTION_READING_LIST_REMOVE_ARTICLE
    val ui: AnalyticsHub? = AnalyticsHub.getInstance()
    ui?.action(
        action = biActionType,
        pageType=MY_SECTION_PAGE_TYPE,
        campaignDetails = article?.id,
        campaignName = "Example Mine",
        feature = "Reading list in List", featureType = "Content")

}

fun sendBiActionReadingListReminder(article: Article?, pageUrl: String?, pageType: String?, campaignName: String?) {
    // Sends the article's own biData with the alert event. Any exception is swallowed, so alert
    // handling goes on regardless.
    try {
        val ui: AnalyticsHub? = AnalyticsHub.getInstance()

        ui?.actionWithBiDataObject(action =
        Utils.BI_ACTION_ARTICLE_PAGE_READING_LIST_ALERT,
            campaignName = campaignName,
            feature = "Reading List Alert",
            featureType = "Content",
            url = pageUrl,
            pageType = pageType,
            biJsonData = article?.biData)
    } catch (ignored: Exception) {
    }

}

fun onPodcastRegisterClick(context: Context,article: Article) {
    try {
        val ui: AnalyticsHub? = AnalyticsHub.getInstance()
        // The cast to NewMainActivity sits inside the try. From any other context the analytics
        // event is skipped, but the link below is still opened.
        val pageType = (context as NewMainActivity).pageType
        ui?.action(
            action = Utils.BI_ACTION_BOTTOM_PLAYER_TYPE,
            pageType=pageType,
            campaignDetails = "rss android",
            campaignName = Preferences.getInstance().getStringPreference("playerTitle"),
            feature = "podcast player",
            featureType = "Content",
            personalFeature = if (article.isFromRecommendations) "True" else null
        )
    } catch (ignored: Exception) {
    }
    try {
        // First the system picks an app for podcastRegister, with this app given as the referrer.
        // If that throws, the same link is retried in Chrome. If that also fails, it opens in the
        // in-app browser.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(article.podcastRegister)
        i.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + context.packageName))
        context.startActivity(i)
    } catch (ex: Exception) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(article.podcastRegister)
            i.setPackage("com.android.chrome")
            context.startActivity(i)
            (context as Activity).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        } catch (ignored: Exception) {
            // will open in inner browser
            Utils.openInnerBrowser(context, article.podcastRegister)
        }
    }
}

fun onClickSectionTitle(context: Context, link: String?, title: String?, url: String?, pageType: String?) {
    try {
        val ui: AnalyticsHub? = AnalyticsHub.getInstance()

        ui?.action(
            action = Utils.BI_ACTION_TEASER_SECTION_TYPE,
            pageType=pageType,
            campaignDetails = title,
            campaignName ="section name",
            feature = "content list",
            featureType = "Content")
    } catch (ignored: Exception) {
    }
    // Branches are tested in order, and the first substring match wins: finance, "ty-article",
    // "ty-WRITER", the two my-section ids, then any other link as a section. A null link always
    // falls through to the final branch.
    if (link != null && link.contains(context.getString(R.string.is_finance))) {
        try {
            context.startActivity(Intent(context,FinanceMainActivity::class.java))
            (context as Activity).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        } catch (ignored: Exception) {
        }
    }
    else if (link != null && link.contains("ty-article")) {
        // This branch navigates outside any try, so a missing nav controller or destination throws
        // to the caller, unlike the other branches.
        val bundle = Bundle()
        bundle.putSerializable("pushArticleId", link)
        bundle.putSerializable("isSingle", "true")
        bundle.putSerializable("from", context.getString(R.string.main_page_main_title))
        bundle.putSerializable("referrerUrl", url)
        (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_articlePagerFragment, bundle)
    }else if (link != null && link.contains("ty-WRITER")) {
        // The writer id is everything after the first "WRITER-", which is 7 characters long. For
        // example, "x/ty-WRITER-42" gives "42". Links without the dash fall back to
        // Utils.getBsIdFromUrl.
        val writerId: String = if (link.contains("WRITER-"))
            link.substring(link.indexOf("WRITER-") + 7)
        else
            Utils.getBsIdFromUrl(link)

        val bundle = Bundle()
        bundle.putString("authorId", writerId)
        bundle.putString("fromArticleId", null)
        bundle.putString("fromArticleUrl", null)
        bundle.putString("url", null)
        try {
            (context as Activity).findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_sectionPagerFragment_to_authorFragment, bundle)
        } catch (ignored: Exception) {

        }
    } else if (link != null && (link.contains(context.getString(R.string.my_section_deepl_link_id)) || link.contains(context.getString(
            R.string.my_section_deepl_link_id_new)))) {
        try {
            val b: Bundle = Bundle()
            // Opens the for-me page with the right tab marked as last clicked and the deep link
            // passed as fromUrl.
            b.putSerializable("lastClickedTab", "right")
            b.putSerializable("fromUrl", link)
            (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_forMePage, b)
        } catch (ignored: Exception) {
        }
    } else {
        // Any other link opens a section pager that holds a single item built from the title and
        // link. It is positioned at index 0 and flagged as not the main page.
        val sectionItem = NavigationItem()
        sectionItem.name = title
        sectionItem.setUrl(link)
        val navigationItems: ArrayList<NavigationItem> = ArrayList()
        navigationItems.add(sectionItem)
        val b: Bundle = Bundle()
        b.putSerializable("swipeItems", NavigationItemsList(navigationItems))
        b.putSerializable("curUrl", link)
        b.putSerializable("position", 0)
        b.putSerializable("isMain", false)
        try {
            (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_sectionPagerFragment, b)
        } catch (ignored: Exception) {
        }
    }
}

fun getWideImageHeight(context: Context, imgRatio: Float, isCard: Boolean = false, cardDp: Int = 12) : Int {
    // Returns the height in dp for the screen width divided by imgRatio. Cards first subtract
    // cardDp of padding on each side. For example, a 1080 px screen with ratio 2 gives 540 px
    // before conversion; with 30 px of padding per side it gives (1080 - 60) / 2 = 510 px.
    val width = context.resources.displayMetrics.widthPixels

    return if (isCard) {
        val paddingPx = Utils.convertDpToPixel(cardDp, context)
        ((Utils.convertPixelsToDp((width - paddingPx * 2) / imgRatio, context)).toInt())
    } else (Utils.convertPixelsToDp((width) / imgRatio, context)).toInt()
}



fun showPushTagTeaser(tag: String): Boolean {
    try {
        // The anonymous TypeToken carries the full generic set-of-maps type to
        // getObjectPreference.
        val type = object : TypeToken<HashSet<Map<String, String>?>?>() {}.type
        val pushTags = Preferences.getInstance().getObjectPreference("pushTags", type) as HashSet<Map<String?, String?>?>
        val pushAlerts = Preferences.getInstance().getBooleanPreference("pushAlerts", false)
        // Returns true in two cases: push alerts are off and the set has any entry at all, or an
        // entry's tag matches case-insensitively and its enable value is "false". An empty set
        // returns false. A missing preference that makes the cast or size call fail is caught and
        // also returns false.
        if (pushTags.size > 0) {
            for (tagsMap in pushTags) {
                if (!pushAlerts || (tagsMap != null && tagsMap["tag"] != null &&
                            tagsMap["tag"].equals(tag, true) && tagsMap["enable"].equals("false", true))) {
                    return true
                }
            }
        }
    } catch (ignore: Exception) {
        return false
    }
    return false
}

// teaser push tag pressed
fun pushTagRegister(context: Context, tag: String) {
    try {
        val type: Type = object : TypeToken<HashSet<MutableMap<String?, String?>?>?>() {}.type
        val pushTags = Preferences.getInstance().getObjectPreference("pushTags", type) as HashSet<MutableMap<String?, String?>?>
        if (pushTags.size > 0) {
            var found = false
            for (tagsMap in pushTags) {
                // Only the first matching entry is enabled. Matching ignores case, so "Sport" and
                // "sport" hit the same entry.
                if (tagsMap != null && tagsMap["tag"] != null && tagsMap["tag"].equals(tag, true)) {
                    tagsMap["enable"] = "true"
                    found = true
                    break
                }
            }
            // Nothing is saved or registered when the tag isn't in the stored list
            if (!found) return
            // The old value is removed before the changed set is written back under the same key
            // and type.
            Preferences.getInstance().removeVal("pushTags")
            Preferences.getInstance().setObjectPreference("pushTags", pushTags, type)

            val pushwoosh = Pushwoosh.getInstance()
            // Multi-notification mode is switched on. Pushwoosh is then registered with the whole
            // updated tag set together with the stored author tags.
            PushwooshNotificationSettings.setMultiNotificationMode(true)
            val pushAuthorsTags = Preferences.getInstance().getStringSetPreference("pushAuthors")

            Utils.pushwooshRegister(pushwoosh, context.applicationContext, pushTags, pushAuthorsTags)

            // Enabling any tag also turns the global pushAlerts flag on. After that,
            // showPushTagTeaser no longer returns true merely because alerts were off.
            if (!Preferences.getInstance().getBooleanPreference("pushAlerts", false)) {
                Preferences.getInstance().setBooleanPreference("pushAlerts", true)
            }

            // Update the controller's push list as well
            val mainController = MainController.getInstance()
            // The in-memory list is updated only if it exists and is non-empty. Only its first
            // case-insensitive match is enabled.
            if (mainController.pushTagsList != null && mainController.pushTagsList.size > 0) {
                for (item in mainController.pushTagsList) {
                    if (item != null && item.tag != null && item.tag.equals(tag, true)) {
                        item.setEnable(true)
                        break
                    }
                }
            }
        }
    } catch (ignore: Exception) {

    }


}

fun getDoubleCardHeight(context: Context, paddingDp: Int, ratio: Float): Int {
    val width = context.resources.displayMetrics.widthPixels
    val paddingPx = Utils.convertDpToPixel(paddingDp, context)
    // Screen width is halved with integer division before rounding, so 1081 px gives 540. The
    // padding is subtracted once, then the result is divided by ratio and converted to dp. For
    // example, 1080 px, 20 px of padding and ratio 1 give 540 - 20 = 520 px.
    val cardWidth = Math.round((width / 2).toFloat())
    val cardHeight = cardWidth - paddingPx
    return Utils.convertPixelsToDp(cardHeight/ratio, context).toInt()
}

fun getBingeLeftTimeStr(context: Context, wordCountStr: String, withPrefix: Boolean = true) : String {
    try {
        // wordCountStr is divided by 3 and then by 60 with integer division. "3600" gives 20
        // minutes, and "179" gives 0. Under 60 minutes the value is shown in minutes; otherwise
        // Utils.minutesToHoursFormat formats it with the hours label. A non-numeric string makes
        // toInt throw, and an empty string is returned.
        val min = wordCountStr.toInt() / 3 / 60
        return if (min < 60) (if (withPrefix) context.getString(R.string.reading_time) + " " else "") + min + " " + context.getString(R.string.minutes)
        else (if (withPrefix) context.getString(R.string.reading_time) + " " else "") + " " + Utils.minutesToHoursFormat(min) + " " + context.getString(R.string.hours)
    }
    catch (ignored: Exception) {
        return ""
    }
}

/** Adds a breaking news id to the clicked String Set in shared preferences */
fun addBreakingNewsToClickedSet(id: String) {
    try {
        // A copy of the stored set (none before the first id), as the set that SharedPreferences
        // hands out must not be changed in place. A failed read silently drops the id.
        val favoriteIdsString = HashSet(Preferences.getInstance().getStringSetPreference("breakingNewsClickedArray") ?: emptySet())
        favoriteIdsString.add(id)
        Preferences.getInstance().setStringSetPreference("breakingNewsClickedArray", favoriteIdsString)
    } catch (ignored: Exception) {}
}

// Image resource ID for dialog popup image
fun getImageResourceFromPopup(popup: Popup): Int {
    try {
        // Names are lowercased with Locale.ROOT, so matching ignores case whatever the device
        // language. A null name matches no branch and gets the rate image, the same default used
        // for unknown names.
        val popupNameLowercase = popup.name?.lowercase(Locale.ROOT)
        when (popupNameLowercase) {
            "apprating" -> return R.drawable.pop_up_image_rate
            "sharereadinglist" -> return R.drawable.pop_up_image_reading_list // reading list
            "sharegift" -> return R.drawable.pop_up_image_gift // gift subscription
            "adverid" -> return R.drawable.pop_up_image_adverid
            "wordle" -> return R.drawable.pop_up_image_wordle
            "binge" -> return R.drawable.pop_up_image_binge
            "share" -> return R.drawable.pop_up_image_share
            "swipe" -> return R.drawable.pop_up_image_swipe
            "pushactivation" -> return R.drawable.pop_up_image_push
            "darkmode" -> return R.drawable.pop_up_image_dark
        }
        return R.drawable.pop_up_image_rate // default in case of name mishap
    } catch (e: Exception) {
        // default in case of name mishap
        return R.drawable.pop_up_image_rate
    }
}

// Half the width of the dialog popup image
fun getImageResourceFromWidth(context: Context, popup: Popup): Int {
    var width = 0
    try {
        val resId = getImageResourceFromPopup(popup)
        val options = BitmapFactory.Options()
        options.inScaled = false // Sets the scale to 1:1
        // With inScaled false, the bitmap is decoded at its stored pixel size rather than scaled
        // for screen density; an 800 px wide image gives 400. If decodeResource returns null,
        // reading the width throws and 0 is returned.
        val srcBitmap = BitmapFactory.decodeResource(context.resources, resId, options)
        width = srcBitmap.width
        width /= 2
    } catch (ignored: Exception) {}
    return width
}

// Half the height of the dialog popup image
fun getImageResourceFromHeight(context: Context, popup: Popup): Int {
    var height = 0
    try {
        val resId = getImageResourceFromPopup(popup)
        val options = BitmapFactory.Options()
        options.inScaled = false // Sets the scale to 1:1
        // Decoded the same way as in getImageResourceFromWidth, so a 600 px tall image gives 300,
        // and a failed decode gives 0.
        val srcBitmap = BitmapFactory.decodeResource(context.resources, resId, options)
        height = srcBitmap.height
        height /= 2
    } catch (ignored: Exception) {}
    return height
}

// Dialog popup ok click listener
fun handlePopupButtonClick(context: Context, popup: Popup) {
    try {
        val popupNameLowercase = popup.name?.lowercase(Locale.ROOT)
        // Only these names have actions. "adverid", "share", "swipe" and unknown names have an
        // image in getImageResourceFromPopup, but clicking them does nothing here. Both share
        // names lead to the purchase screen.
        when (popupNameLowercase) {
            "apprating" -> handleAppRatingPopupButtonClick(context, popup)
            "sharereadinglist" -> handleSubscriptionClick(context, popup)
            "sharegift" -> handleSubscriptionClick(context, popup)
            "wordle" -> handleWordlePopupButtonClick(context, popup)
            "binge" -> handleBingePopupButtonClick(context, popup)
            "pushactivation" -> handlePushPopupButtonClick(context, popup)
            "darkmode" -> handleDarkModePopupButtonClick(context, popup)
        }
    } catch (ignored: Exception) {
    }
}

fun handleSubscriptionClick(context: Context, popup: Popup) {
    // Reports the popup first, then opens PurchaseActivity with the popup article's id and
    // canonical link. Both extras are null when the popup has no article.
    Utils.sendPopupBiAction(popup)
    val intent = Intent(context, PurchaseActivity::class.java)
    intent.putExtra("pageType", "article")
    intent.putExtra("articleId", popup.article?.id)
    intent.putExtra("articleUrl", popup.article?.canonicalLink)
    context.startActivity(intent)
    (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
}

fun handlePushPopupButtonClick(context: Context, popup: Popup) {
    Utils.sendPopupBiAction(popup)
    val intent = Intent(context, SettingsActivity::class.java)
    // SettingsActivity is told by class name which fragment to load, here the alerts screen.
    intent.putExtra("loadFragmentClassName", AlertsFragment::class.java.name)
    context.startActivity(intent)
    (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
}

fun handleAppRatingPopupButtonClick(context: Context, popup: Popup) {
    Utils.sendPopupBiAction(popup)
    // Opens the store listing through the market scheme. If no app handles it, startActivity
    // throws and handlePopupButtonClick swallows the exception.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obradex")))
}

fun handleWordlePopupButtonClick(context: Context, popup: Popup) {
    Utils.sendPopupBiAction(popup)
    try {
        val bundle = Bundle()
        bundle.putSerializable("url", context.getString(R.string.wordle_url))
        bundle.putSerializable("referrerUrl", "")
        // Needs a FragmentActivity that hosts nav_host_fragment. A different context type or a
        // missing host throws and is swallowed, so only the analytics event is sent.
        val navHostFragment = (context as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        navHostFragment!!.navController.navigate(R.id.action_global_storyArticleFragment, bundle)
    }
    catch (ignored : Exception) {}
}

fun handleDarkModePopupButtonClick(context: Context, popup: Popup) {
    Utils.sendPopupBiAction(popup)
    val inte = Intent(context, SettingsActivity::class.java)
    // Here the fragment is named by a string rather than a class reference, and fromDarkModePopup
    // is passed as the string "true".
    inte.putExtra("loadFragmentClassName", "com.renvevik.fragments.settings.DarkModeFragment")
    inte.putExtra("fromDarkModePopup", "true")
    context.startActivity(inte)
    (context as Activity).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
}

fun handleBingePopupButtonClick(context: Context, popup: Popup) {
    Utils.sendPopupBiAction(popup)
    // Contexts other than NewMainActivity only send the analytics event.
    if (context is NewMainActivity) {
        gotoSection(context,
            context.getString(R.string.binge_section_name),
            context.getString(R.string.binge_page_url),
            null)
    }
}

/**
 * Handle advertising ID popup agree button click
 */
fun handleAdverIdPopupAgreeButtonClick(approve: Boolean, article: Article?) {
    // Records that the consent popup was answered, and records the choice, whether or not an
    // article is given. Analytics runs only when there is an article, and a refusal is sent with
    // action 0.
    Preferences.getInstance().setBooleanPreference("advertisingIdPopupShown", true)
    Preferences.getInstance().setBooleanPreference("advertisingIdAllowed", approve)

    if (article != null) {
        try {
            val ui: AnalyticsHub? = AnalyticsHub.getInstance()
            ui?.actionArticle(
                action = if (approve) Utils.BI_ACTION_ADVERID_APPROVE_TYPE else 0,
                article = article,
                additionalInfo = "פרסומות באפליקציה",
                feature = "Advertising ID Consent",
                campaignDetails = "Android Consent",
                campaignName = "Legal",
                featureType = "Article",
                url = article.canonicalLink)
        } catch (ignored: Exception) {}
    }
}

fun setAdsLists(activity: FragmentActivity?, allArticlesList: ArrayList<Article>, adViewsMap: HashMap<String, AdManagerAdView>,
                nativeAdsViewsMap: HashMap<String, AdUnit>, secUrl: String?) {
    if (activity == null) return
    try {
        // Preloads ads for the article list into the two maps passed in, keyed by the article link
        // with its scheme prefix stripped. Types are matched by substring after trimming. Any type
        // text containing "80" or "81" gets a banner, and any containing "86" gets a native ad.
        for (i in allArticlesList.indices) {
            val a = allArticlesList[i]
            if (a.type != null && (a.type!!.trim { it <= ' ' }.contains("80") ||
                        a.type!!.trim { it <= ' ' }.contains("81"))) {
                try {
                    var bsLink = a.link!!.replace("http:/", "")
                    bsLink = bsLink.replace("https:/", "")
                    var excluded = false
                    if (a.excludeListForUserTypes != null) {
                        // Banners are skipped for Google buyers and users with a product when the
                        // article's exclude list is "payer".
                        if (a.excludeListForUserTypes!!.trim { it <= ' ' }.equals("payer", ignoreCase = true)) {
                            if (Preferences.getInstance().isGoogleBuyer || Preferences.getInstance().hasProduct()) excluded = true
                        } else {
                            if (!Preferences.getInstance().isGoogleBuyer) Preferences.getInstance().hasProduct()
                        }
                    }
                    // An existing key means a banner was already created for that unit, so
                    // repeated calls do not build a second view.
                    if (!excluded && !adViewsMap.containsKey(bsLink)) {
                        val adView = AdManagerAdView(activity)
                        // The view starts hidden, sized as a medium rectangle across the parent's
                        // width. It is stored in the map right after loadAd is called, before the
                        // load finishes.
                        adView.visibility = View.GONE
                        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                        adView.adUnitId = bsLink
                        adView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        adView.adListener = object : AdListener() {
                            override fun onAdLoaded() {
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            }
                        }
                        adView.loadAd(Utils.getPublisherAdRequest(activity, secUrl))
                        adViewsMap[bsLink] = adView
                    }
                } catch (ignored: java.lang.Exception) {}
            }
            if (a.type != null && a.type!!.trim { it <= ' ' }.contains("86")) {
                try {
                    // Both prefixes are stripped, as Type86Teaser does when it reads the map. The
                    // key must match the one storeNativeAd writes, because a loaded ad under that
                    // key skips reloading.
                    var bsLink = a.link!!.replace("http:/", "")
                    bsLink = bsLink.replace("https:/", "")
                    val adUnit = nativeAdsViewsMap[bsLink]
                    if (adUnit != null && adUnit.ad != null) continue
                    // Pending loads are not recorded, so calling this again before an ad arrives
                    // starts another request for the same key. Only storeNativeAd fills the map,
                    // once an ad has loaded.
                    val MY_NATIVE_TEMPLATE_ID: String = activity.getString(R.string.nativeAdTemplateId)
                    val builder = AdLoader.Builder(activity, bsLink)
                    val adLoader = builder.forCustomFormatAd(MY_NATIVE_TEMPLATE_ID, NativeCustomFormatAd.OnCustomFormatAdLoadedListener setAdsListsJavaAdapter@ { ad ->
                        storeNativeAd(nativeAdsViewsMap, bsLink, activity, ad)
                    }, null // no custom click listener
                    )
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            }
                        }).build()

                    adLoader.loadAd(Utils.getPublisherAdRequest(activity, secUrl))
                } catch (ignored: java.lang.Exception) {
                }
            }
        }
    } catch (ignored: java.lang.Exception) {
    }


}

private fun storeNativeAd(
    nativeAdsViewsMap: HashMap<String, AdUnit>,
    bsLink: String,
    activity: FragmentActivity,
    ad: NativeCustomFormatAd
) {
    // Replaces any earlier entry under the key, so the most recently loaded ad is the one kept.
    nativeAdsViewsMap[bsLink] = AdUnit(ad, activity)
}

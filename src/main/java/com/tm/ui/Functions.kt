/*
 * Top-level helpers that screens call from click handlers. They flip Compose state held on
 * NewMainActivity to show or hide the share, reading-list-alert and podcast overlays, and they
 * save player and push-tag settings through the Preferences singleton. They also send AnalyticsHub
 * events and either start activities or navigate the nav host to section, article, author,
 * purchase and settings screens. A few compute image and card heights in dp from the screen width.
 * Most analytics, parsing and navigation steps sit in try/catch, so a failure is swallowed and the
 * click just stops there.
 */
package com.tm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.findNavController
import com.google.gson.reflect.TypeToken
import com.pushwoosh.Pushwoosh
import com.pushwoosh.notification.PushwooshNotificationSettings
import com.evmevex.R
import com.tm.activities.FinanceMainActivity
import com.tm.activities.GlobalActivity
import com.tm.activities.NewMainActivity
import com.tm.activities.PurchaseActivity
import com.tm.activities.SettingsActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.fragments.login.PreLoginFragment
import com.tm.fragments.settings.AlertsFragment
import com.tm.objects.Article
import com.tm.objects.NavigationItem
import com.tm.objects.NavigationItemsList
import com.tm.objects.Popup
import com.tm.util.ReadingListUtil
import com.tm.util.Utils
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale

/**
 * The share overlay opens only for a non-null article whose type is present and is not exactly
 * "65" (the compare is case-sensitive). The press time in epoch millis is saved under
 * lastTeaserLongClickedDate before the overlay is shown.
 */
fun onTeaserLongClick(activity: NewMainActivity, article: Article?) {
    if (article != null && article.type != null && !article.type.equals("65", ignoreCase = false)) {
        Preferences.getInstance().setLongPreference("lastTeaserLongClickedDate", Date().time)
        showShareLayout(activity, article)
    }
}

/**
 * Setting sharedArticle and hiding the bottom bar go together. hideShareLayout clears both values,
 * so the bar comes back only through that call.
 */
fun showShareLayout(activity: NewMainActivity, article: Article?) {
    activity.sharedArticle.value = article
    activity.hideBottomBar.value = true
}

fun hideShareLayout(activity: NewMainActivity) {
    activity.sharedArticle.value = null
    activity.hideBottomBar.value = false
}

/**
 * Uses the same pattern as the share overlay, but with readingListAlertsArticle.
 * hideReadingListAlertLayout resets both values.
 */
fun showReadingListAlertsLayout(activity: NewMainActivity, article: Article?) {
    activity.readingListAlertsArticle.value = article
    activity.hideBottomBar.value = true
}

fun hideReadingListAlertLayout(activity: NewMainActivity) {
    activity.readingListAlertsArticle.value = null
    activity.hideBottomBar.value = false
}

/**
 * Makes the clicked episode the current player track, logs a play event, then opens the player
 * dialog. A parse or analytics exception is swallowed. The dialog still opens afterwards for any
 * article whose type is present and not "65", even when its audio is empty.
 */
fun onPodcastClick(activity: NewMainActivity, article: Article?) {
    if (article != null) {
        try {
            if (article.audio != null && article.audio != "") {
                var audioSource: Uri? = null
                audioSource = Uri.parse(article.audio)
                val title: String? = article.title
                val imgUrl: String? = article.podcastImage

                if (Preferences.getInstance().getStringPreference("playerUrl") == null
                    || Preferences.getInstance().getStringPreference("playerUrl") != audioSource.path
                ) {
                    Preferences.getInstance().setStringPreference("playerUrl", audioSource.path)
                    Preferences.getInstance().setStringPreference("playerTitle", title)
                    Preferences.getInstance().setStringPreference("playerImage", imgUrl)
                    Preferences.getInstance().setStringPreference("playerShareUrl", article.canonicalLink)
                    Preferences.getInstance().setStringPreference("playerExclusive", article.exclusive)
                    Preferences.getInstance().setStringPreference("playerNativeLink", article.podcastRegister)
                }

                val instance = AnalyticsHub.getInstance()
                // The event sends the stored playerTitle, not article.title. These match only when
                // the block above has just rewritten them. The recommendations flag is sent as
                // "True" or left null.
                instance?.action(
                    null,
                    null,
                    Utils.BI_ACTION_BOTTOM_PLAYER_TYPE,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "play homepage",
                    Preferences.getInstance().getStringPreference("playerTitle"),
                    "podcast player",
                    "Content",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    if (article.isFromRecommendations) "True" else null,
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
    if (article != null && article.type != null && !article.type.equals("65", ignoreCase = false)) {
        openPodcastDialog(activity, article)
    }
    return
}

/**
 * For a non-payer while firebaseBlockPodcastPlayer is set, the episode's audio and metadata are
 * saved under separate player keys together with a playPodcastForNewPayers flag. After that the
 * dialog state is published either way.
 */
fun openPodcastDialog(activity: NewMainActivity, article: Article?) {
    if (!Preferences.getInstance().isPayer() && Preferences.getInstance()
            .getBooleanPreference("firebaseBlockPodcastPlayer")
    ) {


        Preferences.getInstance().setBooleanPreference("playPodcastForNewPayers", true)
        Preferences.getInstance().setStringPreference("playerAudioUrl", article!!.audio)
        Preferences.getInstance().setStringPreference("playerTitle", article.title)
        Preferences.getInstance().setStringPreference("playerImage", article.podcastImage)
        Preferences.getInstance().setStringPreference("playerShareUrl", article.canonicalLink)
        Preferences.getInstance().setStringPreference("playerExclusive", article.exclusive)
        Preferences.getInstance().setStringPreference("playerNativeLink", article.podcastRegister)
    }
    // These three writes open the dialog in its loading state. Handler() binds to the calling
    // thread's looper, so this must run on a looper thread, normally the main thread. The runnable
    // then syncs the controls and calls togglePlayPause(false) 200 ms later.
    activity.currentPodcast.value = article
    activity.podcastDialogState.value = true
    activity.podcastIsPodcastLoading.value = true
    Handler().postDelayed(Runnable {
        activity.updateControlsFromController()
        activity.togglePlayPause(false)
    }, 200)

}


/**
 * Closing resets only the dialog flag and the current podcast. podcastIsPodcastLoading keeps
 * whatever value it last had.
 */
fun closePodcastDialog(activity: NewMainActivity) {
    activity.podcastDialogState.value = false
    activity.currentPodcast.value = null
}

/**
 * Both reminder helpers pass the user id from Preferences. They differ only in the view model
 * call: notifyTomorrow here, notifyNextWeek in the next one.
 */
fun sendReadingListAlertActionDay(activity: NewMainActivity, articleId: String) {
    activity.readingListViewModel.notifyTomorrow(activity, Preferences.getInstance().getUserId(), articleId)
    return
}

fun sendReadingListAlertActionWeek(activity: NewMainActivity, articleId: String) {
    activity.readingListViewModel.notifyNextWeek(activity, Preferences.getInstance().getUserId(), articleId)
    return
}

/**
 * A logged-out user is sent to SettingsActivity showing PreLoginFragment. When logged in, the
 * context is cast to both GlobalActivity and NewMainActivity, so it must be a NewMainActivity.
 * ReadingListUtil toggles the article, and membership is then read again to pick the state flags.
 */
fun readingListShareClick(
    context: Context,
    article: Article?,
    addedToRlist: MutableState<Boolean>,
    showShareLayout: MutableState<Boolean>,
    removedFromRlist: MutableState<Boolean>
) {

    if (!Preferences.getInstance().isLoggedIn()) {
        val intent = Intent(context, SettingsActivity::class.java)
        intent.putExtra("loadFragmentClassName", PreLoginFragment::class.java.getName())
        context.startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

    } else {

        ReadingListUtil.onClickReadingListCompose(context as GlobalActivity, article, (context as NewMainActivity).pageUrl)
        // Membership after the toggle decides the outcome. If the article is present it was just
        // added: the added flag is raised and the share overlay flag cleared. If it is absent it
        // was removed: removedFromRlist is raised and a short toast appears, while the overlay
        // flag is left unchanged.
        if (ReadingListUtil.isArticleInReadingList(article?.id)) {
            addedToRlist.value = true
            showShareLayout.value = false
            removedFromRlist.value = false
        } else {
            addedToRlist.value = false
            removedFromRlist.value = true
            Toast.makeText(context, context.getString(R.string.reading_list_remove_text), Toast.LENGTH_SHORT)
                .show()
        }


    }
}


/**
 * Logs an "rss android" event carrying the activity's pageType, which requires a NewMainActivity
 * context; if the cast fails, only the event is skipped. Then it opens the article's
 * podcastRegister link.
 */
fun onPodcastRegisterClick(context: Context, article: Article) {

    try {
        val instance = AnalyticsHub.getInstance()
        instance?.action(
            null,
            null,
            Utils.BI_ACTION_BOTTOM_PLAYER_TYPE,
            null,
            null,
            null,
            null,
            null,
            "rss android",
            Preferences.getInstance().getStringPreference("playerTitle"),
            "podcast player",
            "Content",
            null,
            null,
            null,
            null,
            null,
            (context as NewMainActivity).pageType,
            if (article.isFromRecommendations) "True" else null,
            null,
            null,
            null,
            null,
            null, null
        )
    } catch (e: Exception) {

    }
    // The first attempt is a plain ACTION_VIEW that names this app's package as EXTRA_REFERRER. If
    // starting it throws, the same link is tried pinned to the Chrome package. If that also
    // throws, the link opens in the in-app browser through Utils.openInnerBrowser.
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(article.podcastRegister))
        intent.putExtra(
            Intent.EXTRA_REFERRER,
            Uri.parse("android-app://" + context.getPackageName())
        )
        context.startActivity(intent)
    } catch (e: Exception) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(article.podcastRegister))
            intent.setPackage("com.android.chrome")
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        } catch (e1: Exception) {
            Utils.openInnerBrowser(context, article.podcastRegister)
        }

    }
}

/**
 * Logs the section click, then routes on the link text. The order of checks matters: the finance
 * marker first, then "ty-article", then "ty-WRITER", and otherwise a one-page section pager.
 */
fun onClickSectionTitle(context: Context, link: String?, title: String?, url: String?, pageType: String?) {

    try {
        val instance = AnalyticsHub.getInstance()
        instance?.action(
            null,
            null,
            Utils.BI_ACTION_TEASER_SECTION_TYPE,
            null,
            null,
            null,
            null,
            null,
            title,
            "section name",
            "content list",
            "Content",
            null,
            null,
            null,
            null,
            null,
            pageType,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    } catch (e: Exception) {

    }


    // The finance marker comes from a string resource and is checked first, so it wins over every
    // substring test below. A null link skips all special cases and reaches the section pager.
    if (link != null && link.contains(context.getString(R.string.is_finance))) {
        try {
            val intentGroupPage = Intent(context, FinanceMainActivity::class.java)
            context.startActivity(intentGroupPage)
            (context as Activity).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        } catch (e: Exception) {
        }
    } else {
        if (link != null && link.contains("ty-article")) {
            // The article route passes the whole link as pushArticleId and isSingle as the string
            // "true". Unlike the other branches, this navigate call is not inside try/catch, so
            // its exceptions reach the caller.
            val bundle = Bundle()
            bundle.putSerializable("pushArticleId", link)
            bundle.putSerializable("isSingle", "true")
            bundle.putSerializable("from", context.getString(R.string.main_page_main_title))
            bundle.putSerializable("referrerUrl", url)
            (context as Activity).findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_articlePagerFragment, bundle)
        } else {
            // The writer id is the text after "WRITER-". For "x/ty-WRITER-1234", indexOf finds the
            // marker and +7 skips its seven characters, giving "1234". Links with "ty-WRITER" but
            // no hyphen after it use Utils.getBsIdFromUrl instead.
            if (link != null && link.contains("ty-WRITER")) {
                var writerId: String? = ""
                if (link.contains("WRITER-")) {
                    writerId = link.substring(link.indexOf("WRITER-") + 7)
                } else {
                    writerId = Utils.getBsIdFromUrl(link)
                }
                val bundle = Bundle()
                bundle.putString("authorId", writerId)
                bundle.putString("fromArticleId", null)
                bundle.putString("fromArticleUrl", null)
                bundle.putString("url", null)
                try {
                    (context as Activity).findNavController(R.id.nav_host_fragment)
                        .navigate(R.id.action_sectionPagerFragment_to_authorFragment, bundle)
                } catch (e: Exception) {
                }
            } else {
                // The fallback builds a one-item NavigationItemsList from the title and link. It
                // opens the section pager at position 0 on that link, so the pager holds a single
                // page.
                val sectionList = java.util.ArrayList<NavigationItem>()
                val navigationItem = NavigationItem()
                navigationItem.name = title
                navigationItem.url = link
                sectionList.add(navigationItem)
                val bundle = Bundle()
                bundle.putSerializable("swipeItems", NavigationItemsList(sectionList))
                bundle.putSerializable("curUrl", link)
                bundle.putSerializable("position", 0)
                try {

                    (context as Activity).findNavController(R.id.nav_host_fragment)
                        .navigate(
                            R.id.action_global_sectionPagerFragment,
                            bundle
                        )
                } catch (e: Exception) {
                }
            }
        }
    }
}

/**
 * Returns the dp height of a full-width image for a width-to-height ratio. In card mode, cardDp is
 * converted to pixels and removed from each side first. If 8 dp converts to 21 px, a 1080 px
 * screen with ratio 2 gives (1080 - 42) / 2 = 519 px, which is then converted to dp and truncated.
 */
fun getWideImageHeight(context: Context, imgRatio: Float, isCard: Boolean = false, cardDp: Int = 8): Int {
    val display = context.resources.displayMetrics
    val deviceWidth = display.widthPixels


    var imageHeight = 0
    if (isCard) {
        imageHeight = Utils.convertPixelsToDp(
            ((deviceWidth - Utils.convertDpToPixel(cardDp.toFloat(), context) * 2) / imgRatio),
            context
        ).toInt()

    } else {
        imageHeight = Utils.convertPixelsToDp((deviceWidth / imgRatio), context).toInt()
    }

    return imageHeight
}


/**
 * Answers whether the push-tag teaser should show. An empty saved set gives false even when alerts
 * are off. A missing preference makes the non-null cast throw, which is caught and also gives
 * false.
 */
fun showPushTagTeaser(tag: String): Boolean {
    try {
        val type: Type = object : TypeToken<HashSet<Map<String?, String?>?>?>() {}.type
        val tagsList = Preferences.getInstance().getObjectPreference("pushTags", type)
        val pushTagsSettings: HashSet<*> = tagsList as HashSet<*>
        val pushAlertsOn: Boolean = Preferences.getInstance().getBooleanPreference("pushAlerts", true)
        if (pushTagsSettings.size > 0) {
            // Show the teaser when alerts are off or this tag is explicitly disabled
            for (row in pushTagsSettings) {
                // pushAlertsOn is tested first, so when alerts are off the first row of any
                // non-empty set returns true. Otherwise the result is true only for a row whose
                // tag matches case-insensitively and whose enable value equals "false", ignoring
                // case.
                if (!pushAlertsOn || (row != null && (row as Map<String?, String?>?)?.get("tag") != null && row?.get("tag")
                        .equals(tag, ignoreCase = true) && row?.get("enable")
                        .equals("false", ignoreCase = true))
                ) {
                    return true
                }
            }

        }
    } catch (e: java.lang.Exception) {

    }
    return false
}

/**
 * Enables one tag. It finds the first saved row whose tag matches case-insensitively, sets its
 * enable value to "true", and saves the whole set. It then registers again with Pushwoosh using
 * every tag and the saved pushAuthors, switches global alerts on, and copies the change into
 * MainController. If no row matches, nothing is saved or registered.
 */
fun pushTagRegister(context: Context, tag: String) {

    try {
        val type: Type = object : TypeToken<HashSet<Map<String, String>?>?>() {}.type
        val tagsList =
            Preferences.getInstance().getObjectPreference("pushTags", type)
        val pushTagsSettings = tagsList as HashSet<MutableMap<String?, String?>?>
        if (pushTagsSettings.size > 0) {

            for (row in pushTagsSettings) {
                if (row != null && row["tag"] != null && tag != null && row["tag"].equals(
                        tag,
                        ignoreCase = true
                    )
                ) {
                    row["enable"] = "true"
                    // The row is changed in place inside the set, and that same set is written
                    // back under pushTags after the old entry is removed.
                    Preferences.getInstance().removeVal("pushTags")
                    Preferences.getInstance().setObjectPreference("pushTags", pushTagsSettings, type)

                    val pushW = Pushwoosh.getInstance()
                    // Multi-notification mode is set just before registration, each time a tag is
                    // enabled.
                    PushwooshNotificationSettings.setMultiNotificationMode(true)


                    val pushAuthors: Set<String>? = Preferences.getInstance().getStringSetPreference("pushAuthors")
                    Utils.pushwooshRegister(
                        pushW,
                        context.getApplicationContext(),
                        pushTagsSettings,
                        pushAuthors
                    )


                    // Enabling any one tag also turns the global pushAlerts switch on. After that,
                    // showPushTagTeaser no longer returns true just because alerts were off.
                    if (!Preferences.getInstance().getBooleanPreference("pushAlerts", true)) {
                        Preferences.getInstance().setBooleanPreference("pushAlerts", true)
                    }

                    val controller = MainController.getInstance()

                    // The in-memory tag list is updated to match, and only its first matching
                    // entry is flipped. A null controller throws and lands in the outer catch,
                    // after the preference and Pushwoosh steps have already finished.
                    if (controller!!.pushTagsList != null && controller!!.pushTagsList
                            .size > 0
                    ) {
                        for (pushTag in controller.pushTagsList) {
                            if (pushTag != null && pushTag!!.tag != null && pushTag!!.tag
                                    .equals(tag, ignoreCase = true)
                            ) {
                                pushTag!!.isEnable = true
                                break
                            }
                        }
                    }
                    break
                }
            }
        }
    } catch (e: java.lang.Exception) {
    }

}


/**
 * Returns the dp height of one card in a two-column row. Half the screen width uses integer
 * division, so the Math.round changes nothing. The padding is converted to pixels and subtracted
 * once, then the result is divided by the ratio. If 8 dp converts to 21 px, 1081 px gives 540 - 21
 * = 519 px, and ratio 1.5 gives 346 px before the dp conversion.
 */
fun getDoubleCardHeight(context: Context, paddingDp: Int, ratio: Float): Int {
    val margin: Float = Utils.convertDpToPixel(paddingDp.toFloat(), context)
    val display = context.resources.displayMetrics
    val deviceWidth = display.widthPixels

    val realCardWidth = Math.round((deviceWidth / 2).toFloat()) - margin
    return Utils.convertPixelsToDp(realCardWidth.toFloat() / ratio, context).toInt()

}

/**
 * Matches the lowercased popup name to an illustration. A null name, an unknown name and
 * "sharereadinglist" all fall back to the rating image.
 */
fun getImageResourceFromPopup(popup: Popup): Int {
    try {

        when (popup.name?.lowercase(Locale.ROOT)) {

            "apprating" -> return R.drawable.pop_up_image_rate
            "sharegift" -> return R.drawable.pop_up_share_gift

            "share" -> return R.drawable.pop_up_image_share
            "swipe" -> return R.drawable.pop_up_image_swipe
            "pushactivation" -> return R.drawable.pop_up_image_push
            "darkmode" -> return R.drawable.pop_up_image_dark
        }
    } catch (e: Exception) {

    }
    return R.drawable.pop_up_image_rate
}

/**
 * inScaled = false keeps the drawable's stored pixel size instead of scaling it for screen
 * density. The result is half of that width, so a 600 px image gives 300. Any failure, including a
 * null bitmap, gives 0.
 */
fun getImageResourceFromWidth(context: Context, popup: Popup): Int {
    try {
        val imgResource: Int = getImageResourceFromPopup(popup)
        val options = BitmapFactory.Options()
        options.inScaled = false
        val bitmap = BitmapFactory.decodeResource(context.resources, imgResource, options)
        return bitmap.width / 2
    } catch (e: Exception) {

    }

    return 0
}

/**
 * Same steps as the width helper, but it halves the unscaled bitmap height and returns 0 when
 * decoding fails.
 */
fun getImageResourceFromHeight(context: Context, popup: Popup): Int {
    try {
        val imgResource: Int = getImageResourceFromPopup(popup)
        val options = BitmapFactory.Options()
        options.inScaled = false
        val bitmap = BitmapFactory.decodeResource(context.resources, imgResource, options)
        return bitmap.height / 2
    } catch (e: Exception) {

    }

    return 0
}

/**
 * Dispatches on the lowercased name. "sharereadinglist" and "sharegift" both open the purchase
 * screen, and other names do nothing. Exceptions from any handler, such as a missing store app,
 * are swallowed here.
 */
fun handlePopupButtonClick(context: Context, popup: Popup) {
    try {

        when (popup.name?.lowercase(Locale.ROOT)) {
            "apprating" -> handleAppRatingPopupButtonClick(context, popup)
            "sharereadinglist" -> handleSubscriptionClick(
                context,
                popup
            )
            "sharegift" -> handleSubscriptionClick(
                context,
                popup
            )

            "pushactivation" -> handlePushPopupButtonClick(context, popup)
            "darkmode" -> handleDarkModePopupButtonClick(context, popup)
        }
    } catch (e: Exception) {

    }
}

/**
 * Every handler sends the popup BI action before it launches anything. The purchase screen opens
 * in article mode with the popup article's id and canonical link; both extras are null when the
 * popup has no article.
 */
fun handleSubscriptionClick(context: Context, popup: Popup) {
    Utils.sendPopupBiAction(popup)
    val intentPurchasePage = Intent(context, PurchaseActivity::class.java)
    intentPurchasePage.putExtra("pageType", "article")
    intentPurchasePage.putExtra("articleId", popup.article?.id)
    intentPurchasePage.putExtra("articleUrl", popup.article?.canonicalLink)
    context.startActivity(intentPurchasePage)
    (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
}

fun handlePushPopupButtonClick(context: Context, popup: Popup) {
    Utils.sendPopupBiAction(popup)
    val intent = Intent(context, SettingsActivity::class.java)
    intent.putExtra("loadFragmentClassName", AlertsFragment::class.java.getName())
    context.startActivity(intent)
    (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
}

fun handleAppRatingPopupButtonClick(context: Context, popup: Popup) {
    Utils.sendPopupBiAction(popup)
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "market://details?id=com.evmevex"
            )
        )
    )
}

/**
 * The target fragment is named by a class-name string. The popup origin is passed as the string
 * "true", not as a boolean.
 */
fun handleDarkModePopupButtonClick(context: Context, popup: Popup) {
    Utils.sendPopupBiAction(popup)
    val intent = Intent(context, SettingsActivity::class.java)
    intent.putExtra("loadFragmentClassName", "com.tm.fragments.settings.DarkModeFragment")
    intent.putExtra("fromDarkModePopup", "true")
    context.startActivity(intent)
    (context as Activity).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
}

/**
 * The shown flag and the choice are saved first, so they persist even if analytics then fails. The
 * event is sent only when an article is given. A declined choice is sent with action type 0 and an
 * approval with the consent type constant, together with fixed consent labels.
 */
fun handleAdverIdPopupAgreeButtonClick(approve: Boolean, article: Article?) {
    Preferences.getInstance().setBooleanPreference("advertisingIdPopupShown", true)
    Preferences.getInstance().setBooleanPreference("advertisingIdAllowed", approve)

    try {
        if (article != null) {
            //BI Action
            val instance = AnalyticsHub.getInstance()
            instance?.actionArticle(
                if (approve) Utils.BI_ACTION_ADVERID_APPROVE_TYPE else 0,
                null,
                article,
                null,
                null,
                null,
                null,
                "פרסומות באפליקציה",
                "Advertising ID Consent",
                "Android Consent",
                "Legal",
                null,
                "Article",
                article.canonicalLink,
                null,
                null,
                null
            )

        }
    } catch (e: Exception) {

    }
}

/*
 * Runs the launch screen: it shows a dated splash animation, starts ads, analytics, remote config
 * and notification setup, then loads home-page data and forwards the user to NewMainActivity.
 * onCreate prepares services and calls setSplash, whose timers call getContent about two seconds
 * later. Either getContent's observer or the onSuccess callback, which takes a map, stores the
 * data on the MainController singleton, applies configuration, and reads deep links and push
 * payloads into the push and deep-link fields. It then either loads a splash interstitial or
 * schedules goToMainScreen, which copies those fields into extras, so they must be filled first.
 * Remote-config values reach Preferences asynchronously, for later launches and other screens.
 */
package com.tm.activities

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.reflect.TypeToken
import com.kosherjava.zmanim.hebrewcalendar.HebrewDateFormatter
import com.kosherjava.zmanim.hebrewcalendar.JewishDate
import com.pushwoosh.Pushwoosh
import com.pushwoosh.notification.PushwooshNotificationSettings
import com.evmevex.R
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.custom.FirebaseAnalyticsCustomParams
import com.tm.data.model.AuthorViewModel
import com.tm.data.model.GetArticlesViewModel
import com.tm.data.model.ResubscribeViewModel
import com.tm.data.remote.dto.MainPageData
import com.tm.interfaces.DataGetterListener
import com.tm.objects.BiData
import com.tm.objects.BottomMenuItem
import com.tm.objects.Configuration
import com.tm.objects.Popup
import com.tm.ui.ResubscribeScreenType
import com.tm.util.DataUtil
import com.tm.util.FinanceUtil
import com.renvevik.activities.NewMainActivity
import com.renvevik.util.FirebaseDatabaseUtil
import com.tm.util.JSONParserUtil
import com.tm.util.NewSsoUtil
import com.tm.util.PurchaseUtil
import com.tm.util.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements DataGetterListener so a data loader can report a result map through onSuccess or a
 * failure through onFail. It also implements PurchasesUpdatedListener, whose callback here has an
 * empty body.
 */
class LaunchActivity : GlobalActivity(), DataGetterListener, PurchasesUpdatedListener {

    /**
     * Set once the splash phase is over, either when the ad fails to load or when the five-second
     * fallback timer fires. The timer checks it, so only one of the two navigates. onResume
     * navigates again whenever it is already true on resume.
     */
    private var splashLoaded = false
    /**
     * True between onResume and onPause.
     */
    private var isRunning = false
    /**
     * Cleared to null when the splash interstitial fails to load.
     */
    internal var ad: AdManagerInterstitialAd? = null
    /**
     * Lazily created, activity-scoped view models: articles for the home-page request, authors for
     * converting stored push author ids, and resubscribe for deciding whether a renewal screen
     * applies.
     */
    private val viewModel by viewModels<GetArticlesViewModel>()
    private val authorViewModel by viewModels<AuthorViewModel>()
    private val resubscribeViewModel by viewModels<ResubscribeViewModel>()

    /**
     * Navigation target from a push or deep link, filled by checkMessage or checkDeepLinking and
     * handed to NewMainActivity by goToMainScreen. It stays null when neither source sets it, and
     * a null extra is sent in that case.
     */
    private var pushArticleId: String? = null
    /**
     * Section id taken from a push whose key is not an article or openScreen key.
     */
    private var pushSectionId: String? = null
    /**
     * Section name taken from the same push key that supplies pushSectionId.
     */
    private var pushSectionName: String? = null
    /**
     * True when a VIEW link was routed inside the app. It is never reset to false here once set.
     */
    private var isDeepLinking = false
    /**
     * Section page URL to open for a link that is neither an article nor a named screen. Null
     * means the home page, an article or a named screen is opened instead.
     */
    private var dynamicLinkSectionUrl: String? = null
    /**
     * Screen name from an openScreen: link, or the fixed value special-offer.
     */
    private var openScreen: String? = null
    /**
     * Singleton shared with later screens; page data, ad sizes, push tags and closed-article
     * settings are stored on it.
     */
    private val mainController = MainController.getInstance()
    /**
     * Set by checkDeepLinking after it hands a link to the browser and finishes. onCreate skips
     * the service setup block while it is true.
     */
    private var exitApp = false
    /**
     * Registered in onCreate, because the activity-result API requires registration before the
     * activity reaches the started state.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Realtime Database root reference, obtained in onCreate and passed to the onboarding check.
     */
    private var database: DatabaseReference? = null

    /**
     * Sets up services in a fixed order. Preferences gets its context before any preference is
     * read, the permission launcher is registered, and ads are initialized. The splash timers
     * start, and unless exitApp is set, notification channels, the push prompt, analytics, remote
     * config and the database check follow.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)

        // Resets the singleton's advertisement index and top-ad shown count at each launch.
        mainController.resetAdvertismentsIndex()
        mainController.topAdShown = 0

        // Must precede every other Preferences call in this class, all of which go through this
        // instance.
        Preferences.getInstance().setContext(applicationContext)

        // The callback only records a denial, so the prompt in onCreate is not offered again on a
        // later launch. A grant needs no record because checkSelfPermission reports it from then
        // on.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()
                ) { isGranted: Boolean ->
                    if (!isGranted) {
                        Preferences.getInstance().setBooleanPreference("notificationPermissionDenied", true)
                    }
                }

        // Temporary white status bar; onResume replaces it with the theme's splash background
        // color.
        setStatusBarColor(resources.getColor(R.color.white))

        try {
            // Any exception from the ads SDK initialization is swallowed so the launch continues.
            MobileAds.initialize(this) { }
        } catch (ignored: Exception) {
        }

        // In Brightspot mode, stored push author ids are converted through the author view model
        // at every launch.
        if (Utils.isBrightspot()) {
            val authorsSet = Preferences.getInstance().getStringSetPreference("pushAuthors")
            DataUtil.setConvertedAuthorsIds(this, authorViewModel, authorsSet)
        }

        // setSplash only posts timers. The content request starts from them about two seconds
        // later, so the rest of onCreate runs first.
        setSplash()

        if (!exitApp) {
            Utils.setAdvertisingId(applicationContext)

            try {
                // Channels are created on every launch, before any push can be displayed on them.
                createNotificationChannel()
                // The prompt appears only on the launch whose runningTimes equals pushOptIn
                // (default "6"). With "6", launch 6 prompts and launches 5 and 7 do not, and only
                // while permission is denied and no refusal is recorded. A non-numeric pushOptIn
                // throws, and the catch skips the prompt.
                val startTimes = Preferences.getInstance().getIntPreference("runningTimes", 0)
                val pushOption = Preferences.getInstance().getStringPreference("pushOptIn", "6")

                if (startTimes == pushOption.toInt() &&
                    ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED &&
                    !Preferences.getInstance().getBooleanPreference("notificationPermissionDenied", false)) {
                    requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            } catch (ignored: Exception) {
            }

            try {
                // Logs the standard APP_OPEN event with an empty bundle; any failure is ignored.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val bundle = Bundle()
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)
            } catch (e: Exception) {
                e.message
            }

            // Starts an asynchronous remote-config fetch. Its values may not be stored yet when
            // getContent reads firebaseSplash, in which case the value from an earlier fetch is
            // used.
            getFirebaseVals()

            // The reference is kept in the field and passed on at once.
            database = FirebaseDatabaseUtil.getDatabase().reference
            getFirebaseDbVals(database!!)

            // Set to true at every launch.
            Preferences.getInstance().setBooleanPreference("showSpecialOfferFromReturn", true)
            Utils.resubscribeCheckPayedTimer()
        }
    }

    /**
     * Requests home-page data. When the observer fires, it stores the data, applies configuration,
     * reads links and push data, then navigates. The same method runs again when the user taps
     * retry in the error dialog. Finance data is fetched separately on the lifecycle scope.
     */
    private fun getContent() {

        // In Brightspot mode the query is appended, so a home URL H becomes H/?_app=true;
        // otherwise H is used unchanged.
        val url = Utils.getHomePageUrl(resources, false) + if (Utils.isBrightspot()) "/?_app=true" else ""

        val mainPageDataLiveData = viewModel.getMainPageData(url)

        // The observer is bound to this activity's lifecycle. A null value is treated as a failed
        // request and shows the retry dialog.
        mainPageDataLiveData.observe(this) { mainPageData: MainPageData? ->
            if (mainPageData == null) {
                onError()
                return@observe
            }

            try {
                // Navigation and swipe lists go through the same helper, differing only in the
                // boolean flag: false for navigation, true for swipe.
                mainPageData.navigationItems = DataUtil.setNavItemsList(
                            resources, mainPageData.navigationItems, false
                        )

                mainPageData.swipeItems = DataUtil.setNavItemsList(
                            resources, mainPageData.swipeItems, true
                        )

                // Must be stored before setConfigValues and checkDeepLinking, which both read
                // mainPageData.config from the singleton.
                mainController.setMainPageData(mainPageData)

                // Ends in setPushWooshIntegration, which calls checkMessage, so push targets are
                // set before the navigation below copies them.
                setConfigValues()

                // Uses the activity's current intent, which onNewIntent replaces.
                checkDeepLinking(intent)

                // Reading-list ids are loaded only for logged-in users.
                if (Preferences.getInstance().isLoggedIn) {
                    Utils.setReadingListIds(this)
                }

                // A missing firebaseSplash value, or "on" after trimming in any case, allows the
                // splash ad. Any other value goes to the main screen after 500 ms. When a
                // resubscribe screen applies, the ad is skipped and the same 500 ms delay is used.
                if (Preferences.getInstance().getStringPreference("firebaseSplash") == null
                    || "on".equals(Preferences.getInstance().getStringPreference("firebaseSplash").trim { it <= ' ' }, ignoreCase = true)
                ) {
                    if (isNotResubscribeScreen()) {
                        advertiseSplash(this)
                    } else {
                        Handler().postDelayed({
                            this.goToMainScreen()
                        }, 500)
                    }
                } else {
                    Handler().postDelayed({
                        this.goToMainScreen()
                    }, 500)
                }

                // Clears stored player preferences at each successful load.
                Utils.clearPlayerPrefs()

                // Increments the launch counter used for the rating dialog (for example 4 becomes
                // 5) and resets the article counter to 0.
                val ratingAppArticleCounter = Preferences.getInstance().getIntPreference(
                    "ratingDialogCounter", 0)
                Preferences.getInstance().setIntPreference("ratingDialogCounter", ratingAppArticleCounter + 1)

                Preferences.getInstance().setIntPreference("ratingDialogArticlesCounter", 0)
            } catch (e: Exception) {
                // An exception while applying the data shows the same retry dialog as a null
                // result.
                onError()
            }
        }

        // Launched independently of the observer; navigation does not wait for it.
        lifecycleScope.launch {
            FinanceUtil.getFinanceDataFromServer(this@LaunchActivity)
        }
    }

    /**
     * Copies configuration from the stored MainPageData onto the singleton and Preferences, starts
     * billing when products are listed, and applies push tags. Each numeric field falls back to 0
     * when empty or unparsable. The outer try means a failure in any later step silently skips
     * every step after it.
     */
    private fun setConfigValues() {
        try {
            val config = MainController.getInstance().mainPageData.config
            if (config != null) {
                try {
                    // A missing or non-numeric maavaron becomes 0.
                    MainController.getInstance().maavaron = config.maavaron!!.toInt()
                } catch (e: Exception) {
                    MainController.getInstance().maavaron = 0
                }

                try {
                    // Each size and width is parsed only when non-null and non-empty. One bad
                    // value resets all four through the catch: topAdSize "250" with topAdWidth "x"
                    // first sets 250, then the throw on "x" leaves all four at 0.
                    if (config.topAdSize != null && config.topAdSize != "") {
                        MainController.getInstance().topAdSize = config.topAdSize.toInt()
                    } else {
                        MainController.getInstance().topAdSize = 0
                    }

                    if (config.topAdWidth != null && config.topAdWidth != "") {
                        MainController.getInstance().topAdWidth = config.topAdWidth.toInt()
                    } else {
                        MainController.getInstance().topAdWidth = 0
                    }

                    if (config.topAdSize1 != null && config.topAdSize1 != "") {
                        MainController.getInstance().topAdSize1 = config.topAdSize1.toInt()
                    } else {
                        MainController.getInstance().topAdSize1 = 0
                    }

                    if (config.topAdWidth1 != null && config.topAdWidth1 != "") {
                        MainController.getInstance().topAdWidth1 = config.topAdWidth1.toInt()
                    } else {
                        MainController.getInstance().topAdWidth1 = 0
                    }

                    // personalListId is saved only when present, so a missing value keeps the
                    // previously stored one.
                    if (config.personalListId != null) {
                        Preferences.getInstance().setStringPreference("personalListId", config.personalListId)
                    }
                } catch (e: Exception) {
                    MainController.getInstance().topAdSize = 0
                    MainController.getInstance().topAdWidth = 0
                    MainController.getInstance().topAdSize1 = 0
                    MainController.getInstance().topAdWidth1 = 0
                }
            }

            // With a null config this dereference throws, and the outer catch ends the method
            // without billing, paywall or push setup.
            MainController.getInstance().commercialSection = config!!.commercialSection
            MainController.getInstance().commercialSectionLink = config.commercialSectionLink
            MainController.getInstance().transparentHeaderInArticles = config.transparentHeaderInArticles

            try {
                // Billing starts only when the products string has non-blank content.
                if (config.products != null && config.products.trim { it <= ' ' }.length > 0) {
                    PurchaseUtil.initBillingClient(this, config.products)
                }
            } catch (ignored: Exception) {
            }

            // Only the text "false", compared ignoring case, stores false. For example, "False"
            // stores false, while null, "true" or "no" store true.
            val showPaywall = config.paywall
            Preferences.getInstance().setBooleanPreference(
                "paywall",
                showPaywall == null || !showPaywall.equals("false", ignoreCase = true) //default is true, only on false, we will disable paywall
            )

            // Server push tags must be on the singleton before setPushWooshIntegration merges them
            // with the stored tags.
            MainController.getInstance().pushTagsList = config.pushTags
            setPushWooshIntegration()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Loader callback carrying a map of page data. It mirrors the getContent path but stores the
     * map, builds a fixed three-item bottom menu and also applies closedArticleState. An empty
     * map, a non-map result or any uncaught exception shows the retry dialog.
     */
    override fun onSuccess(result: Any?) {
        try {
            val map = result as HashMap<String, Any>
            if (map.size == 0) {
                onError()
                return
            }

            // Stored before checkDeepLinking, which reads the exclusion list from the singleton's
            // page data.
            MainController.getInstance().setMainPageDataMap(map, resources)

            checkDeepLinking(intent)

            // Three bottom menu entries with ids 1, 2 and 3 in that order, each with its label and
            // icon taken from string resources.
            val bottomMenuItemsList = ArrayList<BottomMenuItem>()
            bottomMenuItemsList.add(
                BottomMenuItem(getString(R.string.bottom_menu_finance_text),
                    getString(R.string.bottom_menu_finance_icon), 1))
            bottomMenuItemsList.add(
                BottomMenuItem(getString(R.string.bottom_menu_watched_text),
                    getString(R.string.bottom_menu_watched_icon), 2))
            bottomMenuItemsList.add(BottomMenuItem(getString(R.string.bottom_menu_editor_text),
                getString(R.string.bottom_menu_editor_icon), 3))
            MainController.getInstance().setBottomNavigationItems(bottomMenuItemsList)

            try {
                // The configuration is read back from the stored map under the key
                // "configurations". A missing key yields null, while a value of another type
                // throws into the catch.
                val config = MainController.getInstance().mainPageDataMap["configurations"] as Configuration?
                if (config != null) {
                    try {
                        // A non-numeric maavaron falls back to 0.
                        MainController.getInstance().maavaron = config.maavaron.toInt()
                    } catch (e: Exception) {
                        MainController.getInstance().maavaron = 0
                    }

                    try {
                        MainController.getInstance().topAdSize = config.topAdSize.toInt()
                    } catch (e: Exception) {
                        MainController.getInstance().topAdSize = 0
                    }
                    try {
                        // Here topAdSize and topAdWidth are trimmed before the empty check, so "
                        // " counts as empty and becomes 0. The second pair is not trimmed, so "  "
                        // reaches toInt and the catch resets all four to 0.
                        if (config.topAdSize != null && config.topAdSize.trim { it <= ' ' } != "") {
                            MainController.getInstance().topAdSize = config.topAdSize.toInt()
                        } else {
                            MainController.getInstance().topAdSize = 0
                        }
                        if (config.topAdWidth != null && config.topAdWidth.trim { it <= ' ' } != "") {
                            MainController.getInstance().topAdWidth = config.topAdWidth.toInt()
                        } else {
                            MainController.getInstance().topAdWidth = 0
                        }
                        if (config.topAdSize1 != null && config.topAdSize1 != "") {
                            MainController.getInstance().topAdSize1 = config.topAdSize1.toInt()
                        } else {
                            MainController.getInstance().topAdSize1 = 0
                        }
                        if (config.topAdWidth1 != null && config.topAdWidth1 != "") {
                            MainController.getInstance().topAdWidth1 = config.topAdWidth1.toInt()
                        } else {
                            MainController.getInstance().topAdWidth1 = 0
                        }
                    } catch (e: Exception) {
                        MainController.getInstance().topAdSize = 0
                        MainController.getInstance().topAdWidth = 0
                        MainController.getInstance().topAdSize1 = 0
                        MainController.getInstance().topAdWidth1 = 0
                    }
                }

                // As in setConfigValues, a null config throws here and the catch skips billing,
                // paywall and closed-article state.
                MainController.getInstance().commercialSection = config!!.commercialSection
                MainController.getInstance().commercialSectionLink = config.commercialSectionLink
                MainController.getInstance().transparentHeaderInArticles = config.transparentHeaderInArticles

                try {
                    // This path reads productsString, where the getContent path reads products.
                    if (config.productsString != null && config.productsString.trim { it <= ' ' }.length > 0) {
                        PurchaseUtil.initBillingClient(this, config.productsString)
                    }
                } catch (ignored: Exception) {
                }

                val showPaywall = config.paywall
                // Same rule as setConfigValues: only "false" in any case disables the paywall.
                Preferences.getInstance().setBooleanPreference("paywall", (showPaywall == null || !showPaywall.equals("false", ignoreCase = true))) //default is true, only on false, we will disable paywall
                // Only this path applies closedArticleState from the server configuration.
                setClosedArticleState(config)
            } catch (ignored: Exception) {
            }

            try {
                // Kept in its own try, so push setup still runs when the configuration block above
                // fails partway.
                val config = MainController.getInstance().mainPageDataMap["configurations"] as Configuration?
                MainController.getInstance().pushTagsList = config!!.pushTags
                setPushWooshIntegration()
            } catch (ignored: Exception) {
            }

            if (Preferences.getInstance().isLoggedIn) {
                Utils.setReadingListIds(this)
            }

            // This test is the opposite of getContent's. A present value other than "on" waits
            // 2000 ms and then navigates. Null or "on" loads the splash ad, with no resubscribe
            // check on this path.
            if (Preferences.getInstance().getStringPreference("firebaseSplash") != null
                    && !"on".equals(Preferences.getInstance().getStringPreference("firebaseSplash").trim { it <= ' ' }, ignoreCase = true)
            ) {
                Handler().postDelayed({
                    goToMainScreen()
                }, 2000)
            } else {
                advertiseSplash(this)
            }

            // Same end-of-load bookkeeping as getContent: player prefs cleared, rating launch
            // counter incremented and the article counter reset to 0.
            Utils.clearPlayerPrefs()

            val ratingAppArticleCounter = Preferences.getInstance().getIntPreference(
                "ratingDialogCounter", 0)
            Preferences.getInstance().setIntPreference("ratingDialogCounter", ratingAppArticleCounter + 1)

            Preferences.getInstance().setIntPreference("ratingDialogArticlesCounter", 0)
        } catch (e: Exception) {
            onError()
        }
    }

    /**
     * Loader failures share the retry dialog.
     */
    override fun onFail(e: Exception?) {
        onError()
    }

    /**
     * Shows a two-button dialog whose message is the network error when offline and the general
     * error otherwise. Retry calls getContent again and exit finishes the activity. Any exception
     * while building or showing the dialog is ignored.
     */
    private fun onError() {
        try {
            val errorDesc = if (!Utils.isOnline(baseContext))
                getString(R.string.network_error)
            else
                getString(R.string.general_error_1)
            AlertDialog.Builder(this)
                .setMessage(errorDesc)
                .setPositiveButton(getString(R.string.try_again), dialogClickListener)
                .setNegativeButton(getString(R.string.exit), dialogClickListener)
                .show()
        } catch (ignored: Exception) {
        }
    }

    /**
     * One listener serves both buttons; the which value tells them apart, and other values do
     * nothing.
     */
    private val dialogClickListener = DialogInterface.OnClickListener { _, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE ->
                getContent()
            DialogInterface.BUTTON_NEGATIVE ->
                finish()
        }
    }


    /**
     * Colors the status bar from the theme attribute splashScreenBgColor: the attribute resolves
     * to a resource id, which Utils.getColor turns into a color. If splashLoaded is already true
     * on resume, it navigates immediately.
     */
    override fun onResume() {
        super.onResume()
        isRunning = true

        try {
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.splashScreenBgColor, typedValue, true)
            val reso = typedValue.resourceId
            setStatusBarColor(Utils.getColor(this, reso))
        } catch (ignored: Exception) {
        }
        if (splashLoaded) {
            goToMainScreen()
        }
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
    }

    /**
     * Replacing the intent lets checkDeepLinking and resetIntentValues, which read the activity's
     * intent, see the new one. A push payload in it is routed at once.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) // override current intent to the newer one coming in.
        checkMessage(intent)
    }

    /**
     * Requests a splash interstitial with navigation as the fallback. A load failure navigates at
     * once, and a five-second timer navigates if nothing else has. The success callback has an
     * empty body, so after a successful load the timer is what navigates. Any exception during
     * setup goes straight to the main screen.
     */
    private fun advertiseSplash(context: Context) {
        try {
            val request = Utils.getPublisherAdRequest(this, Utils.getHomePageUrl(resources, true))

            var concatAdUnit: String? = null
            var isPayer = true
            try {
                // firebaseSplashForPayers is a JSON map that may hold an adUnit and a frequency. A
                // parse failure keeps the defaults, which are no unit and the default-unit flag
                // true.
                val json = Preferences.getInstance().getStringPreference("firebaseSplashForPayers", "{}")
                val mapSplashForPayers = JSONParserUtil.getMapFromJson(json)
                if (mapSplashForPayers.containsKey("adUnit")) {
                    concatAdUnit = mapSplashForPayers["adUnit"]
                }

                // The local isPayer actually means use the default unit. It turns false only on
                // launches where runningTimes is a multiple of frequency. With frequency 3,
                // launches 3, 6 and 9 give false and the rest true; a frequency of 0 or below
                // keeps it true.
                if (mapSplashForPayers.containsKey("frequency")) {
                    val frequency = mapSplashForPayers["frequency"]?.toInt()
                    val startTimes = Preferences.getInstance().getIntPreference("runningTimes", 0)
                    isPayer = !(frequency != null && frequency > 0 && (startTimes % frequency == 0))
                }
            } catch (ignored: Exception) {
            }

            // The configured unit is used only when Preferences marks the user as a payer, this
            // launch hits the frequency, and an adUnit exists. Every other case uses
            // dfp_splash_id.
            concatAdUnit = if (!Preferences.getInstance().isPayer || isPayer || concatAdUnit == null) {
                resources.getString(R.string.dfp_splash_id)
            } else {
                concatAdUnit
            }

            val adLoadCallback: AdManagerInterstitialAdLoadCallback = object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {}
                // Sets splashLoaded before navigating, so the pending timer sees it and does not
                // navigate a second time.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    ad = null
                    splashLoaded = true
                    goToMainScreen()
                }
            }
            AdManagerInterstitialAd.load(this, concatAdUnit, request, adLoadCallback)

            // Fallback after 5000 ms; it navigates only if the failure callback has not already
            // done so.
            Handler().postDelayed({
                try {
                    if (!splashLoaded) {
                        splashLoaded = true
                        this.goToMainScreen()
                    }
                } catch (ignored: Exception) {
                }
            }, 5000L)

            // Records when this splash attempt started, in epoch milliseconds.
            Preferences.getInstance().setLongPreference("lastSplashPublished", System.currentTimeMillis())
        } catch (e: Exception) {
            goToMainScreen()
        }
    }

    /**
     * Returns true when no resubscribe screen applies. Only logged-in users who are not renewing
     * are checked. The first matching rule wins in the order threat, WhatsApp popup, pre-expiry;
     * otherwise the post-expiry logic supplies the type, which may itself be EMPTY.
     */
    private fun isNotResubscribeScreen(): Boolean {
        var resubscribeScreen = ResubscribeScreenType.EMPTY
        if (Preferences.getInstance().isLoggedIn && !resubscribeViewModel.isRenew) {
            resubscribeScreen = when {
                resubscribeViewModel.isResubscribeThreatScreenLogic(true) ->
                    ResubscribeScreenType.RESUBSCRIBE_THREAT
                resubscribeViewModel.isResubscribeWhatsAppPopupLogic(true) ->
                    ResubscribeScreenType.RESUBSCRIBE_WHATSAPP
                resubscribeViewModel.isResubscribePreExpiryLogic(true) ->
                    ResubscribeScreenType.PRE_EXPIRY
                else -> resubscribeViewModel.resubscribePostExpiryScreenLogic(true)
            }
        }

        return (resubscribeScreen === ResubscribeScreenType.EMPTY)
    }

    /**
     * Hands every push and deep-link target to NewMainActivity as extras, plays a slide transition
     * and finishes, so the launch screen is not left in the back stack. Several timers and
     * callbacks can reach it; splashLoaded limits the ad path to one call.
     */
    private fun goToMainScreen() {
        val intent = Intent(this, NewMainActivity::class.java)
        intent.putExtra("pushArticleId", pushArticleId)
        intent.putExtra("pushSectionId", pushSectionId)
        intent.putExtra("pushSectionName", pushSectionName)
        intent.putExtra("isDeepLinking", isDeepLinking)
        intent.putExtra("openScreen", openScreen)
        intent.putExtra("dynamicLinkSectionUrl", dynamicLinkSectionUrl)
        startActivity(intent)
        overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out)
        finish()
    }

    /**
     * Reconciles stored push tag preferences with the server tag list, saves the result and
     * registers with Pushwoosh, while pushAlerts is true (default true). It then always processes
     * any push payload in the intent, even when registration is skipped or throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setPushWooshIntegration() {
        val pushwoosh = Pushwoosh.getInstance()
        // Multi-notification mode is set before registration.
        PushwooshNotificationSettings.setMultiNotificationMode(true)

        try {
            if (Preferences.getInstance().getBooleanPreference("pushAlerts", true)
            ) {
                // Gson type token for the stored set of maps, each holding "tag" and "enable" as
                // strings.
                val classType = object : TypeToken<HashSet<Map<String, String>>>() {}.type
                var pushTagsMapList: HashSet<Map<String, String>>? =
                    Preferences.getInstance().getObjectPreference("pushTags", classType) as HashSet<Map<String, String>>?
                if (pushTagsMapList == null) {
                    // Nothing stored yet: start with an empty set, and no pruning is needed.
                    pushTagsMapList = HashSet()
                } else {
                    // Removes stored entries that no server tag accepts through isTag. For
                    // example, stored {a, b} with server tags [a, c] leaves {a}. A null or empty
                    // server list keeps every stored entry.
                    if (MainController.getInstance().pushTagsList != null && MainController.getInstance().pushTagsList.size > 0) {
                        val t = pushTagsMapList.iterator()
                        while (t.hasNext()) {
                            val pushTag = t.next()
                            var toDelete = true
                            for (pushTagReal in MainController.getInstance().pushTagsList) {
                                if (pushTagReal.isTag(pushTag["tag"]))
                                    toDelete = false
                            }

                            if (toDelete)
                                t.remove()
                        }
                    }
                }

                // For each server tag, a stored entry with the same name, compared ignoring case,
                // copies its enable choice onto the server object. A tag with no stored entry is
                // added with the server's default. Continuing the example, a gets its saved value
                // and c is added.
                if (MainController.getInstance().pushTagsList != null && MainController.getInstance().pushTagsList.size > 0) {
                    for (pushTagReal in MainController.getInstance().pushTagsList) {
                        var found = false
                        val t = pushTagsMapList.iterator()
                        while (t.hasNext()) {
                            val pushTag = t.next()
                            if (pushTag != null && pushTag["tag"] != null && pushTagReal.tag != null) {
                                if (pushTag["tag"].equals(pushTagReal.tag, ignoreCase = true)) {
                                    pushTagReal.isEnable = pushTag["enable"] != null && pushTag["enable"].equals("true", ignoreCase = true)
                                    found = true
                                    break
                                }
                            }
                        }

                        if (!found) {
                            val listTag = HashMap<String, String>()
                            listTag["tag"] = pushTagReal.tag
                            listTag["enable"] = if (pushTagReal.isEnable) "true" else "false"
                            pushTagsMapList.add(listTag)
                        }
                    }
                }

                // The old object is removed before the merged set is written back under the same
                // key.
                Preferences.getInstance().removeVal("pushTags")
                Preferences.getInstance().setObjectPreference("pushTags", pushTagsMapList, classType)

                // The author set is read before the empty default is written, so registration
                // receives the set as read here.
                val authors = Preferences.getInstance().getStringSetPreference("pushAuthors")
                if (authors == null) {
                    Preferences.getInstance().setStringSetPreference("pushAuthors", HashSet())
                }

                Utils.pushwooshRegister(pushwoosh, applicationContext, pushTagsMapList, authors)

                // Rewrites pushAlerts as true after registration.
                Preferences.getInstance().setBooleanPreference("pushAlerts", true)
            }
        } catch (ignored: Exception) {
        }

        // Push targets are read only after push setup. The payload extra is then removed, so a
        // later call on the same intent routes nothing.
        checkMessage(intent)
    }

    /**
     * Parses a push payload from the PUSH_RECEIVE_EVENT extra, logs the open and stores its date.
     * The payload's userdata key/val pair picks a target: article keys set pushArticleId;
     * openScreen starts the purchase, advisors or special-offer screen directly; any other key
     * becomes a section name. It always ends by removing the extra from the activity's intent.
     */
    private fun checkMessage(intent: Intent?) {
        if (null != intent) {
            if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
                val bundle = intent.extras
                var messageData: Map<String, String>? = null
                // extras is non-null here because hasExtra just found the key.
                val data = bundle!!.getString("PUSH_RECEIVE_EVENT")
                // A null or empty userdata map skips routing, but the log and open date below
                // still happen.
                messageData = JSONParserUtil.getMapFromJson(data, "userdata")

                try {
                    // The log request is best effort; its failure is ignored.
                    NewSsoUtil.sendKibanaLogRequest(this, "INFO", "App Opened From Push: $data")
                } catch (e: Exception) {
                    //can't send log
                }

                // Stored as Date.toString text, not as a number.
                Preferences.getInstance().setStringPreference("lastPushOpenDate", Date().toString())

                if (messageData != null && messageData.isNotEmpty()) {
                    val key = messageData["key"]
                    val value = messageData["val"]

                    // An empty key counts as an article key. With val 123, fullScreenArticle gives
                    // STORY-123 and fullScreenStaticArticle gives STATIC-123; the other article
                    // keys use val unchanged.
                    if (key != null && (key == "" || key == "articleID" || key == "articleUrl" || key == "article" || key == "fullScreenArticle" || key == "fullScreenStaticArticle")) {
                        if (key == "fullScreenArticle") {
                            this.pushArticleId = "STORY-$value"
                        } else if (key == "fullScreenStaticArticle") {
                            this.pushArticleId = "STATIC-$value"
                        } else {
                            this.pushArticleId = value
                        }

                        try {
                            val bundle1 = Bundle()
                            // An id that already contains base_url is sent as is; otherwise
                            // base_url, "/" and the id are joined, so STORY-123 becomes
                            // base_url/STORY-123.
                            bundle1.putString(
                                FirebaseAnalyticsCustomParams.Param.article_url,
                                if (pushArticleId?.contains(getString(R.string.base_url)) == true) pushArticleId else getString(R.string.base_url) + "/" + pushArticleId)
                            Utils.firebaseAnalytics(this, "Push_Article", bundle1)
                        } catch (ignored: Exception) {
                        }
                        sendPushAnalyticsEvent(this, "Article", "1", value)
                    } else if (key != null && key.equals("openScreen", true)) {
                        sendPushAnalyticsEvent(this, "OpenScreen", "2", value)
                        if (value.equals("paywall", true)) {
                            try {
                                // Opened on top of this activity; the launch flow continues and
                                // later still starts the main screen.
                                val purchaseIntent = Intent(this, SubPurchaseActivity::class.java)
                                purchaseIntent.putExtra("pageType", "home")
                                startActivity(purchaseIntent)
                                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                                Utils.sendAnalyticsEvent(this, "Purchase", "Purchase Page Push", null)
                                Utils.sendFirebaseAnalyticsEvent(this, "purchase_event", "Purchase", "Purchase Page Push", null)
                            } catch (ignored: Exception) {
                            }
                        } else if (value.equals("advisors", true)) {
                            try {
                                // Opens the advisors list with its title taken from a string
                                // resource.
                                val intent1 = Intent(this, ConsultantsActivity::class.java)
                                intent1.putExtra("title", getString(R.string.yoatzim_title))
                                startActivity(intent1)
                            } catch (ignored: Exception) {
                            }
                        } else if (value.equals("specialOffer", true)) {
                            try {
                                val purchaseIntent = Intent(this, SpecialOfferFullPageActivity::class.java)
                                purchaseIntent.putExtra("pageType", "home")
                                startActivity(purchaseIntent)
                                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                                Utils.sendAnalyticsEvent(this, "Purchase", "Purchase Page Push", null)
                                Utils.sendFirebaseAnalyticsEvent(this, "purchase_event", "Purchase", "Purchase Page Push", null)
                            } catch (ignored: Exception) {
                            }
                        }
                    } else {
                        // Any other non-null key is treated as a section: the key becomes the
                        // section name, val becomes its id, and the event is labeled with the key.
                        if (key != null) {
                            this.pushSectionName = key
                            this.pushSectionId = value
                            sendPushAnalyticsEvent(this, "Section", "2", key)
                        }
                    }
                }
            }

            // Runs whether or not a payload was present.
            resetIntentValues()
        }
    }

    /**
     * Handles a VIEW intent's URL. Custom-scheme links are first rewritten to https site URLs
     * without a query. Links containing openScreen: or the site domain, and not on the exclusion
     * list, are routed in app through openScreen, dynamicLinkSectionUrl or pushArticleId. Any
     * other link opens in Chrome and the activity finishes. Errors are swallowed, leaving the
     * fields as they were.
     */
    private fun checkDeepLinking(defaultIntent: Intent) {
        try {
            val action = defaultIntent.action
            var data = defaultIntent.dataString

            if (Intent.ACTION_VIEW == action && data != null) {
                //replace other scheme to https
                if (data.contains(getString(R.string.adjust_scheme), true)) {
                    if (data.contains(getString(R.string.base_domain))) {
                        data = data.replace(getString(R.string.adjust_scheme), "https", true)
                    } else {
                        data = data.replace(getString(R.string.adjust_scheme), getString(R.string.base_url), true)
                    }
                    if (data.contains(getString(R.string.base_domain)) && !data.contains("www")) {
                        data = data.replace(getString(R.string.base_domain), getString(R.string.tm_host), true)
                    }
                    //remove query params
                    if (data.contains("?")) {
                        // For example, .../path?x=1 becomes .../path. This applies only to
                        // custom-scheme links.
                        data = data.substring(0,data.indexOf("?"))
                    }
                }

                //links outside the site, or in the exclusion list, open in Chrome
                val config = MainController.getInstance().mainPageData.config
                // androidDeeplinkExclusions is a comma-separated list, and a link containing any
                // entry as a substring is excluded. Entries are not trimmed, so the list "a, b"
                // yields the entry " b" with its leading space.
                val excludedLinks = if(config?.androidDeeplinkExclusions != null && config.androidDeeplinkExclusions.split(",") != null) config.androidDeeplinkExclusions.split(",").toTypedArray() else null
                val chromeRelevant = excludedLinks?.any { value -> data!!.contains(value) } ?: false

                // Precedence is openScreen:, then special-offer, then WRITER-, then article
                // patterns, then section. Excluded links, and links without the site domain or the
                // marker, go to the browser branch.
                if (data!!.contains("openScreen:") || (data.contains("evmevex.com") && !chromeRelevant)) {
                    if (data.contains("openScreen:")) {
                        val indexOfFirst = data.indexOf("openScreen:")
                        // Takes everything after the marker, so a link ending in
                        // openScreen:settings gives openScreen = settings.
                        val urlEncodedGUID = data.substring(indexOfFirst + "openScreen:".length)

                        if (urlEncodedGUID != null) {
                            isDeepLinking = true
                            openScreen = urlEncodedGUID
                            dynamicLinkSectionUrl = null
                        }
                    } else if (data.contains("special-offer")) {
                        isDeepLinking = true
                        openScreen = "special-offer"
                        dynamicLinkSectionUrl = null
                    } else if (data.contains("WRITER-")) {
                        this.pushArticleId = null
                        isDeepLinking = true
                        this.dynamicLinkSectionUrl = data
                    } else {
                        // Article links are recognized by "1." followed by digits anywhere in the
                        // URL, so /news/1.98765 matches 1.98765. They are also recognized by
                        // ty-article in the URL.
                        val m = Pattern.compile("1\\.\\d+", Pattern.CASE_INSENSITIVE).matcher(data)
                        if (m.find() || data.contains("ty-article")) {
                            if (data.contains("ty-article")) {
                                // A ty-article URL containing story, in any case, becomes STORY-
                                // plus the id Utils.getIdFromUrl extracts. Both remaining branches
                                // keep the whole URL.
                                this.pushArticleId = if (data.contains("story", ignoreCase = true)) {
                                    "STORY-" + Utils.getIdFromUrl(data)
                                } else if (data.contains("ty-article-static", ignoreCase = true)) {
                                    data
                                } else {
                                    data
                                }
                            } else { //m.find()
                                // A URL that already contains STORY- is passed whole; otherwise
                                // only the matched text, such as 1.98765, is used.
                                this.pushArticleId = if (data.contains("STORY-")) {
                                    data
                                } else {
                                    m.group(0)
                                }
                            }

                            isDeepLinking = true
                            this.dynamicLinkSectionUrl = null

                            // Strips the site's https www prefix literal and keeps at most the
                            // last 100 characters for analytics, so a 130-character path keeps its
                            // characters 30 to 129.
                            var url = data.replace("https://www.evmevex.com", "")
                            if (url != null && url.length > 100) {
                                url = url.substring(url.length - 100)
                            }

                            val bundle1 = Bundle()
                            bundle1.putString(FirebaseAnalyticsCustomParams.Param.article_url, url)
                            Utils.firebaseAnalytics(this, "Deeplink_Article", bundle1)
                        } else {
                            this.pushArticleId = null
                            isDeepLinking = true
                            // The bare site URL, http or https, with or without a trailing slash,
                            // leaves dynamicLinkSectionUrl null so the home page opens.
                            if (data == getString(R.string.site_url) ||
                                data == getString(R.string.site_url) + "/" ||
                                data == getString(R.string.site_url_http) ||
                                data == getString(R.string.site_url_http) + "/"
                            ) {
                                dynamicLinkSectionUrl = null
                            } else {
                                // In Brightspot mode the URL must carry _app=true: /news becomes
                                // /news?_app=true, /news?p=2 becomes /news?p=2&_app=true, and a
                                // URL that already has it is kept.
                                if (Utils.isBrightspot()) {
                                    when {
                                        data.contains("_app=true") -> dynamicLinkSectionUrl = data
                                        data.contains("?") -> dynamicLinkSectionUrl = "$data&_app=true"
                                        else -> dynamicLinkSectionUrl = "$data?_app=true"
                                    }
                                } else {
                                    // Otherwise /mobileApp is inserted right after the tm_host
                                    // string, unless the URL already contains it.
                                    dynamicLinkSectionUrl = if (data.contains("/mobileApp")) {
                                        data
                                    } else {
                                        data.replace(getString(R.string.tm_host), getString(R.string.tm_host) + "/mobileApp")
                                    }
                                }
                            }

                            // Same 100-character trimming as the article branch, reported under
                            // the section parameter.
                            var url = data.replace("https://www.evmevex.com", "")
                            if (url != null && url.length > 100) {
                                url = url.substring(url.length - 100)
                            }

                            val bundle1 = Bundle()
                            bundle1.putString(FirebaseAnalyticsCustomParams.Param.section_url, url)
                            Utils.firebaseAnalytics(this, "Deeplink_Mador", bundle1)
                        }
                    }
                } else {
                    // If the Chrome package is not installed, startActivity throws before finish
                    // runs, and the catch leaves this activity running without routing.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(data)
                    intent.setPackage("com.android.chrome") //chrome forced
                    startActivity(intent)
                    finish()
                    exitApp = true
                    return
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Removes the push payload from the activity's current intent, so a later checkMessage on the
     * same intent routes nothing. It works on the activity's intent, not the one checkMessage
     * received; after onNewIntent the two are the same.
     */
    private fun resetIntentValues() {
        val intent = intent
        if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
            intent.removeExtra("PUSH_RECEIVE_EVENT")
        }

        setIntent(intent)
    }

    /**
     * Copies closedArticleState from config to the singleton. "0" or a blank value, after
     * trimming, leaves the current value, which getFirebaseVals may have set. A null value is
     * copied and clears it.
     */
    private fun setClosedArticleState(config: Configuration) {
        val closedArticleStateVerify = config.closedArticleState
        if (closedArticleStateVerify != null) {
            if (closedArticleStateVerify.trim { it <= ' ' } == "0") {
                return
            }
            if (closedArticleStateVerify.trim { it <= ' ' } == "") {
                return
            }
        }
        MainController.getInstance().closedArticleState = closedArticleStateVerify
    }

    /**
     * Fetches and activates remote config with a one-second minimum fetch interval. On success it
     * copies many values into MainController and Preferences and expands several JSON values into
     * separate preferences and BiData objects. The listener is scoped to this activity, so it is
     * dropped if the activity stops first. On failure nothing is written and earlier values stay.
     */
    private fun getFirebaseVals() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                var closedArticleParams: String

                // The state is kept both on the singleton and in Preferences, so later launches
                // can read it.
                MainController.getInstance().closedArticleState = mFirebaseRemoteConfig.getString(getString(R.string.firebase_closes_article_state))
                Preferences.getInstance().setStringPreference("closedArticleState", MainController.getInstance().closedArticleState)
                MainController.getInstance().closedArticleStateDefaultJson = mFirebaseRemoteConfig.getString(getString(R.string.firebase_closes_article_state_default_json))
                MainController.getInstance().closedArticleStateSpecialJson = mFirebaseRemoteConfig.getString(getString(R.string.firebase_closes_article_state_special_json))

                // The bundle JSON is used only when the trimmed state equals the bundle key
                // string; any other state uses the default JSON.
                if(MainController.getInstance().closedArticleState != null && MainController.getInstance().closedArticleState.trim { it <= ' ' } == getString(R.string.firebase_closes_article_state_bundle)) {
                    closedArticleParams = mFirebaseRemoteConfig.getString(getString(R.string.firebase_closes_article_state_bundle_json))
                    setCloseArticleParamsBundle(closedArticleParams)
                } else {
                    closedArticleParams = mFirebaseRemoteConfig.getString(getString(R.string.firebase_closes_article_state_default_json))
                    setCloseArticleParamsDefault(closedArticleParams)
                }

                Preferences.getInstance().setStringPreference("stageModeUrl", mFirebaseRemoteConfig.getString(getString(R.string.firebase_stage_mode_url_param)))
                Preferences.getInstance().setStringPreference("purchasePageValues", mFirebaseRemoteConfig.getString(getString(R.string.firebase_new_purchase_page_values_json)))
                Preferences.getInstance().setStringPreference("pushOpenedArticlesLimit", mFirebaseRemoteConfig.getString(getString(R.string.firebase_opened_push_articles_limit)))
                // Read by getContent and onSuccess to decide whether the splash ad loads, and by
                // advertiseSplash for the payer ad unit.
                Preferences.getInstance().setStringPreference("firebaseSplash", mFirebaseRemoteConfig.getString(getString(R.string.firebase_splash_param)))
                Preferences.getInstance().setStringPreference("firebaseSplashForPayers", mFirebaseRemoteConfig.getString(getString(R.string.firebase_splash_payers_param)))
                Preferences.getInstance().setStringPreference("consultantsSection", mFirebaseRemoteConfig.getString(getString(R.string.firebase_consultant_section_param)))
                Preferences.getInstance().setStringPreference("firebaseBackgroundInterstitial", mFirebaseRemoteConfig.getString(getString(R.string.firebase_background_interstitial)))
                // String.toBoolean gives true only for "true" in any case; everything else stores
                // false.
                Preferences.getInstance().setBooleanPreference("firebaseBlockPodcastPlayer", mFirebaseRemoteConfig.getString(getString(R.string.firebase_block_podcast_player)).toBoolean())
                Preferences.getInstance().setStringPreference("onboardingJson", mFirebaseRemoteConfig.getString(getString(R.string.firebase_onboarding_param)))
                // Runs right after onboardingJson is stored, since it reads that preference.
                setOnboardingDurationValue()
                Preferences.getInstance().setStringPreference("limitedOfferInHomePage", mFirebaseRemoteConfig.getString(getString(R.string.firebase_limited_offer_in_homepage_json)))
                // Each key is copied only when present, so a missing key keeps the earlier stored
                // value. A parse failure ends the block: later keys are not copied and the BiData
                // is not saved.
                try {
                    val limitedOfferJsonMap = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("limitedOfferInHomePage", "{}"))
                    if(limitedOfferJsonMap.containsKey(getString(R.string.firebase_limited_offer_in_homepage_on))) {
                        Preferences.getInstance().setBooleanPreference("limitedOfferHomePageOn", limitedOfferJsonMap[getString(R.string.firebase_limited_offer_in_homepage_on)]!!.toBoolean())
                    }
                    if(limitedOfferJsonMap.containsKey(getString(R.string.firebase_limited_offer_in_homepage_display_interval))) {
                        Preferences.getInstance().setIntPreference("displayInterval", limitedOfferJsonMap[getString(R.string.firebase_limited_offer_in_homepage_display_interval)]!!.toInt())
                    }
                    if(limitedOfferJsonMap.containsKey(getString(R.string.firebase_limited_offer_in_homepage_purchase_element_bold_text))) {
                        Preferences.getInstance().setStringPreference("purchaseElementBoldText", limitedOfferJsonMap[getString(R.string.firebase_limited_offer_in_homepage_purchase_element_bold_text)]!!)
                    }
                    if(limitedOfferJsonMap.containsKey(getString(R.string.firebase_limited_offer_in_homepage_purchase_element_text))) {
                        Preferences.getInstance().setStringPreference("purchaseElementText", limitedOfferJsonMap[getString(R.string.firebase_limited_offer_in_homepage_purchase_element_text)]!!)
                    }
                    if(limitedOfferJsonMap.containsKey(getString(R.string.firebase_limited_offer_in_homepage_purchase_element_button_text))) {
                        Preferences.getInstance().setStringPreference("purchaseElementButtonText", limitedOfferJsonMap[getString(R.string.firebase_limited_offer_in_homepage_purchase_element_button_text)]!!)
                    }
                    if(limitedOfferJsonMap.containsKey(getString(R.string.firebase_limited_offer_in_homepage_purchase_element_type))) {
                        Preferences.getInstance().setStringPreference("purchaseElementType", limitedOfferJsonMap[getString(R.string.firebase_limited_offer_in_homepage_purchase_element_type)]!!)
                    }
                    if(limitedOfferJsonMap.containsKey(getString(R.string.firebase_limited_offer_in_homepage_is_sticky))) {
                        Preferences.getInstance().setBooleanPreference("isSticky", limitedOfferJsonMap[getString(R.string.firebase_limited_offer_in_homepage_is_sticky)]!!.toBoolean())
                    }

                    // BiData is built from the whole JSON with a null third argument and saved
                    // through a Gson type token.
                    val biDataItem = Utils.getBiDataFromJson(this, JSONObject(Preferences.getInstance().getStringPreference("limitedOfferInHomePage", "{}")), null)
                    val bi_type = object : TypeToken<BiData>() {}.type
                    Preferences.getInstance().setObjectPreference("homepageLimitOfferBiData", biDataItem, bi_type)
                } catch (ignored: Exception) {

                }

                Preferences.getInstance().setStringPreference("purchaseSpecailOfferParams", mFirebaseRemoteConfig.getString(getString(R.string.firebase_purchase_click_special_offer_params)))
                try {
                    // Minutes are parsed as Long and clicks as Int; a non-numeric value ends the
                    // block through the catch.
                    val purchaseSpecialOfferParams = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("purchaseSpecailOfferParams", "{}"))

                    if(purchaseSpecialOfferParams.containsKey(getString(R.string.firebase_purchase_click_special_offer_on))) {
                        Preferences.getInstance().setStringPreference("purchaseSpecailOfferOn", purchaseSpecialOfferParams[getString(R.string.firebase_purchase_click_special_offer_on)])
                    }
                    if(purchaseSpecialOfferParams.containsKey(getString(R.string.firebase_purchase_click_special_offer_minutes))) {
                        Preferences.getInstance().setLongPreference("purchaseSpecailOfferTimeMinutes", purchaseSpecialOfferParams[getString(R.string.firebase_purchase_click_special_offer_minutes)]!!.toLong())
                    }
                    if(purchaseSpecialOfferParams.containsKey(getString(R.string.firebase_purchase_click_special_offer_clicks))) {
                        Preferences.getInstance().setIntPreference("purchaseSpecailOfferClicksNum", purchaseSpecialOfferParams[getString(R.string.firebase_purchase_click_special_offer_clicks)]!!.toInt())
                    }
                } catch (ignored: Exception) {
                }

                Preferences.getInstance().setStringPreference("limitedOfferInArticle", mFirebaseRemoteConfig.getString(getString(R.string.firebase_limited_offer_article)))
                // Runs after limitedOfferInArticle is stored, which it reads.
                setLimitedOfferArticleParams()

                // Parsed without its own try, so a non-numeric value throws and ends this callback
                // before any of the writes that follow.
                Preferences.getInstance().setIntPreference("registrationPageInterval", mFirebaseRemoteConfig.getString(getString(R.string.firebase_registration_page_interval)).toInt())

                Preferences.getInstance().setStringPreference("specialOfferFullPageParams", mFirebaseRemoteConfig.getString(getString(R.string.firebase_special_offer_full_page)))
                try {
                    val specialOfferFullPageParams = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("specialOfferFullPageParams", "{}"))

                    if(specialOfferFullPageParams.containsKey(getString(R.string.firebase_special_offer_element_bold_text))) {
                        Preferences.getInstance().setStringPreference("specialOfferBoldText", specialOfferFullPageParams[getString(R.string.firebase_special_offer_element_bold_text)]!!)
                    }
                    if(specialOfferFullPageParams.containsKey(getString(R.string.firebase_special_offer_element_text))) {
                        Preferences.getInstance().setStringPreference("specialOfferText", specialOfferFullPageParams[getString(R.string.firebase_special_offer_element_text)]!!)
                    }
                    if(specialOfferFullPageParams.containsKey(getString(R.string.firebase_special_offer_element_button_text))) {
                        Preferences.getInstance().setStringPreference("specialOfferButtonText", specialOfferFullPageParams[getString(R.string.firebase_special_offer_element_button_text)]!!)
                    }
                    if(specialOfferFullPageParams.containsKey(getString(R.string.firebase_special_offer_element_type))) {
                        Preferences.getInstance().setStringPreference("specialOfferProduct", specialOfferFullPageParams[getString(R.string.firebase_special_offer_element_type)]!!)
                    }

                    // Same BiData pattern as the limited offer: whole JSON with a null third
                    // argument.
                    val biDataItem = Utils.getBiDataFromJson(this, JSONObject(Preferences.getInstance().getStringPreference("specialOfferFullPageParams", "{}")), null)
                    val bi_type = object : TypeToken<BiData>() {}.type
                    Preferences.getInstance().setObjectPreference("specialOfferBiData", biDataItem, bi_type)
                } catch(ignored: Exception) {

                }

                //Popup parsing
                try {
                    // Every array element must be a JSON object, or the cast throws and no popups
                    // are saved. Only fields present in an object are set; the frequency key is
                    // spelled Frequency. The stored list is replaced only when the array has at
                    // least one element, so an empty array keeps the old list.
                    val popupJsonStr = mFirebaseRemoteConfig.getString(getString(R.string.firebase_pop_up_params))
                    val jsonArray = JSONArray(popupJsonStr)
                    if (jsonArray.length() > 0) {
                        val items = ArrayList<Popup>()

                        for (i in 0 until jsonArray.length()) {
                            val jo = jsonArray.get(i) as JSONObject
                            val name: String?
                            val text: String
                            val title: String
                            val buttonText: String
                            val userType: String
                            val frequency: Int
                            val hideIfUsed: Int
                            val displayType: String
                            val displayFirst: Int

                            val popupItem = Popup()
                            if (jo.has("name")) {
                                name = jo.getString("name")
                                popupItem.name = name
                            }
                            if (jo.has("text")) {
                                text = jo.getString("text")
                                popupItem.text = text
                            }
                            if (jo.has("titleBold")) {
                                title = jo.getString("titleBold")
                                popupItem.titleBold = title
                            }
                            if (jo.has("buttonText")) {
                                buttonText = jo.getString("buttonText")
                                popupItem.buttonText = buttonText
                            }
                            if (jo.has("userType")) {
                                userType = jo.getString("userType")
                                popupItem.userType = userType
                            }
                            if (jo.has("Frequency")) {
                                frequency = jo.getInt("Frequency")
                                popupItem.frequency = frequency
                            }
                            if (jo.has("hideIfUsed")) {
                                hideIfUsed = jo.getInt("hideIfUsed")
                                popupItem.hideIfUsed = hideIfUsed
                            }
                            if (jo.has("displayType")) {
                                displayType = jo.getString("displayType")
                                popupItem.displayType = displayType
                            }
                            if (jo.has("displayFirst")) {
                                displayFirst = jo.getInt("displayFirst")
                                popupItem.displayFirst = displayFirst
                            }
                            // BiData is built from each popup object, even when none of the named
                            // fields were present.
                            popupItem.biData = Utils.getBiDataFromJson(this, jo, null)

                            items.add(popupItem)
                        }

                        val items_type = object : TypeToken<ArrayList<Popup>>() {}.type

                        // The old object is removed before the new list is written under the same
                        // key.
                        Preferences.getInstance().removeVal("popupObjectsArray")
                        Preferences.getInstance().setObjectPreference("popupObjectsArray", items, items_type)
                    }
                } catch (ignored: Exception) {

                }

                //brightspot
                Preferences.getInstance().setStringPreference("brightspot", mFirebaseRemoteConfig.getString(getString(R.string.firebase_brightspot_param)))
                // Stored for later use; pushOptIn is the launch count that onCreate compares with
                // runningTimes.
                Preferences.getInstance().setStringPreference("brightspotUrl", mFirebaseRemoteConfig.getString(getString(R.string.firebase_brightspot_url_param)))
                Preferences.getInstance().setStringPreference("heyday", mFirebaseRemoteConfig.getString(getString(R.string.firebase_heyday_param)))
                Preferences.getInstance().setStringPreference("pushOptIn", mFirebaseRemoteConfig.getString(getString(R.string.firebase_push_opt_in)))
                Preferences.getInstance().setStringPreference("updateReadingHistory", mFirebaseRemoteConfig.getString(getString(R.string.firebase_update_reading_history)))

                //for compose
                Preferences.getInstance().setStringPreference("compose", mFirebaseRemoteConfig.getString(getString(R.string.firebase_compose_param)))

                Preferences.getInstance().setStringPreference("giftArticleParams", mFirebaseRemoteConfig.getString(getString(R.string.firebase_gift_article)))
                try {
                    // Gift texts are copied only when their keys are present; the BiData is saved
                    // only when parsing succeeds.
                    val giftArticleJsonMap = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("giftArticleParams", "{}"))
                    if(giftArticleJsonMap.containsKey(getString(R.string.firebase_gift_promotions_banner_title))) {
                        Preferences.getInstance().setStringPreference("giftPromotionsTitle", giftArticleJsonMap[getString(R.string.firebase_gift_promotions_banner_title)])
                    }
                    if(giftArticleJsonMap.containsKey(getString(R.string.firebase_gift_promotions_banner_text))) {
                        Preferences.getInstance().setStringPreference("giftPromotionsText", giftArticleJsonMap[getString(R.string.firebase_gift_promotions_banner_text)])
                    }
                    if(giftArticleJsonMap.containsKey(getString(R.string.firebase_gift_exceeded_banner_title))) {
                        Preferences.getInstance().setStringPreference("giftExceededTitle", giftArticleJsonMap[getString(R.string.firebase_gift_exceeded_banner_title)])
                    }
                    if(giftArticleJsonMap.containsKey(getString(R.string.firebase_gift_exceeded_banner_text))) {
                        Preferences.getInstance().setStringPreference("giftExceededText", giftArticleJsonMap[getString(R.string.firebase_gift_exceeded_banner_text)])
                    }
                    if(giftArticleJsonMap.containsKey(getString(R.string.firebase_gift_share_text))) {
                        Preferences.getInstance().setStringPreference("giftShareText", giftArticleJsonMap[getString(R.string.firebase_gift_share_text)])
                    }
                    if(giftArticleJsonMap.containsKey(getString(R.string.firebase_gift_emoji))) {
                        Preferences.getInstance().setStringPreference("giftEmoji", giftArticleJsonMap[getString(R.string.firebase_gift_emoji)])
                    }

                    val bi_type = object : TypeToken<BiData>() {}.type

                    // Both BiData objects come from the same JSON, differing only in the resource
                    // string passed as the third argument.
                    val biDataItemPromotions = Utils.getBiDataFromJson(this, JSONObject(Preferences.getInstance().getStringPreference("giftArticleParams", "{}")), getString(R.string.firebase_bi_data_gift_promotions))
                    val biDataItemExceeded = Utils.getBiDataFromJson(this, JSONObject(Preferences.getInstance().getStringPreference("giftArticleParams", "{}")), getString(R.string.firebase_bi_data_gift_excceeded))
                    Preferences.getInstance().setObjectPreference("giftBiDataPromotions", biDataItemPromotions, bi_type)
                    Preferences.getInstance().setObjectPreference("giftBiDataExceeded", biDataItemExceeded, bi_type)
                } catch (ignored: Exception) {

                }

                //debt
                Preferences.getInstance().setStringPreference("debtParams", mFirebaseRemoteConfig.getString(getString(R.string.firebase_debt_active)))

                //consent
                Preferences.getInstance().setStringPreference("adIdConsentCount", mFirebaseRemoteConfig.getString(getString(R.string.firebase_adverid_consent)))

                //resubscribeThreatScreen
                Preferences.getInstance().setStringPreference("resubscribeThreatScreen", mFirebaseRemoteConfig.getString(getString(R.string.firebase_resubscribe_threat_screen)))
                try {
                    // Each resubscribe block follows one pattern: store the raw JSON, copy its
                    // active flag when present, then save its BiData. The flag is true only for
                    // "true" in any case.
                    val resubscribeThreatScreenMap = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("resubscribeThreatScreen", "{}"))
                    if(resubscribeThreatScreenMap.containsKey(getString(R.string.firebase_resubscribe_threat_screen_is_active))) {
                        Preferences.getInstance().setBooleanPreference("resubscribeThreatScreenIsActive", resubscribeThreatScreenMap[getString(R.string.firebase_resubscribe_threat_screen_is_active)].toBoolean())
                    }

                    val biDataItem = Utils.getBiDataFromJson(this, JSONObject(Preferences.getInstance().getStringPreference("resubscribeThreatScreen", "{}")), null)
                    val bi_type = object : TypeToken<BiData>() {}.type
                    Preferences.getInstance().setObjectPreference("resubscribeThreatScreenBiData", biDataItem, bi_type)
                } catch (ignored: Exception) {

                }

                //resubscribeWhatsAppPopup
                Preferences.getInstance().setStringPreference("resubscribeWhatsAppPopup", mFirebaseRemoteConfig.getString(getString(R.string.firebase_resubscribe_whatsapp_popup)))
                try {
                    // Same pattern for the WhatsApp popup.
                    val resubscribeWhatsAppPopupJsonMap = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("resubscribeWhatsAppPopup", "{}"))
                    if(resubscribeWhatsAppPopupJsonMap.containsKey(getString(R.string.firebase_resubscribe_whatsapp_popup_is_active))) {
                        Preferences.getInstance().setBooleanPreference("resubscribeWhatsAppPopupIsActive", resubscribeWhatsAppPopupJsonMap[getString(R.string.firebase_resubscribe_whatsapp_popup_is_active)].toBoolean())
                    }

                    val biDataItem = Utils.getBiDataFromJson(this, JSONObject(Preferences.getInstance().getStringPreference("resubscribeWhatsAppPopup", "{}")), null)
                    val bi_type = object : TypeToken<BiData>() {}.type
                    Preferences.getInstance().setObjectPreference("resubscribeWhatsAppPopupBiData", biDataItem, bi_type)
                } catch (ignored: Exception) {

                }

                //resubscribePreExpiry
                Preferences.getInstance().setStringPreference("resubscribePreExpiry", mFirebaseRemoteConfig.getString(getString(R.string.firebase_resubscribe_pre_expiry)))
                try {
                    // Same pattern for the pre-expiry screen.
                    val resubscribePreExpiryJsonMap = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("resubscribePreExpiry", "{}"))
                    if(resubscribePreExpiryJsonMap.containsKey(getString(R.string.firebase_resubscribe_pre_expiry_is_active))) {
                        Preferences.getInstance().setBooleanPreference("resubscribePreExpiryIsActive", resubscribePreExpiryJsonMap[getString(R.string.firebase_resubscribe_pre_expiry_is_active)].toBoolean())
                    }

                    val biDataItem = Utils.getBiDataFromJson(this, JSONObject(Preferences.getInstance().getStringPreference("resubscribePreExpiry", "{}")), null)
                    val bi_type = object : TypeToken<BiData>() {}.type
                    Preferences.getInstance().setObjectPreference("resubscribePreExpiryBiData", biDataItem, bi_type)
                } catch (ignored: Exception) {

                }

                //resubscribePostExpiry
                Preferences.getInstance().setStringPreference("resubscribePostExpiry", mFirebaseRemoteConfig.getString(getString(R.string.firebase_resubscribe_post_expiry)))
                try {
                    // The post-expiry JSON may also carry a timer flag, stored as timerActive.
                    val resubscribePostExpiryJsonMap = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("resubscribePostExpiry", "{}"))
                    if(resubscribePostExpiryJsonMap.containsKey(getString(R.string.firebase_resubscribe_post_expiry_is_active))) {
                        Preferences.getInstance().setBooleanPreference("resubscribePostExpiryIsActive", resubscribePostExpiryJsonMap[getString(R.string.firebase_resubscribe_post_expiry_is_active)].toBoolean())
                    }
                    if(resubscribePostExpiryJsonMap.containsKey(getString(R.string.firebase_resubscribe_post_timer_active))) {
                        Preferences.getInstance().setBooleanPreference("timerActive", resubscribePostExpiryJsonMap[getString(R.string.firebase_resubscribe_post_timer_active)].toBoolean())
                    }

                    val biDataItem = Utils.getBiDataFromJson(this, JSONObject(Preferences.getInstance().getStringPreference("resubscribePostExpiry", "{}")), null)
                    val bi_type = object : TypeToken<BiData>() {}.type
                    Preferences.getInstance().setObjectPreference("resubscribePostExpiryBiData", biDataItem, bi_type)
                } catch (ignored: Exception) {

                }

                // Share text is stored as received.
                Preferences.getInstance().setStringPreference("shareArticleText", mFirebaseRemoteConfig.getString(getString(R.string.firebase_share_text)))
            }
        }
    }

    /**
     * Expects a JSON array whose element 0 is the title string and whose elements 1 and 2 are
     * objects with description, product, button-title and image, for the main product and the
     * bundle. A missing piece throws and stops at that point: keys written before it stay, and
     * later keys keep their old values.
     */
    private fun setCloseArticleParamsBundle(json: String?) {
        val sp = Preferences.getInstance()
        try {
            val jsonArray = JSONArray(json)
            val topItem = jsonArray.get(0) as String
            val tmProduct = jsonArray.getJSONObject(1)
            val bundleProduct = jsonArray.getJSONObject(2)

            sp.setStringPreference("purchaseBundleTitle", topItem)

            sp.setStringPreference("purchaseBundleTmDescription", tmProduct.getString("description"))
            sp.setStringPreference("purchaseBundleTmProduct", tmProduct.getString("product"))
            sp.setStringPreference("purchaseBundleTmButtonTitle", tmProduct.getString("button-title"))
            sp.setStringPreference("purchaseBundleTmIMAGE", tmProduct.getString("image"))

            sp.setStringPreference("purchaseBundleBundleDescription", bundleProduct.getString("description"))
            sp.setStringPreference("purchaseBundleBundleProduct", bundleProduct.getString("product"))
            sp.setStringPreference("purchaseBundleBundleButtonTitle", bundleProduct.getString("button-title"))
            sp.setStringPreference("purchaseBundleBundleImage", bundleProduct.getString("image"))
        } catch (ignored: Exception) {

        }
    }

    /**
     * Expects one object with title, sub-title, product, button-title and image. It writes the
     * same purchaseBundleBundle keys the bundle variant uses for its second product, so whichever
     * method ran last wins.
     */
    private fun setCloseArticleParamsDefault(json: String?) {
        val sp = Preferences.getInstance()
        try {
            val jsonObject = JSONObject(json)

            sp.setStringPreference("purchaseBundleTitle", jsonObject.getString("title"))
            sp.setStringPreference("purchaseBundleSubTitle", jsonObject.getString("sub-title"))
            sp.setStringPreference("purchaseBundleBundleProduct", jsonObject.getString("product"))
            sp.setStringPreference("purchaseBundleBundleButtonTitle", jsonObject.getString("button-title"))
            sp.setStringPreference("purchaseBundleBundleImage", jsonObject.getString("image"))
        } catch (ignored: Exception) { }
    }

    /**
     * Creates four high-importance channels: one with the default sound, one silent, a silent one
     * without vibration for the player, and one with the finance alert sound. Recreating an
     * existing channel id does not change its sound or vibration, so edits here reach only new
     * installs or new ids.
     */
    private fun createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // android.resource URIs built from the package name and raw resource ids.
            val soundUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.sound)
            val financeAlertsSoundUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.finance_alert)
            // Shared attributes for both channels that play a sound.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()

            var channel = NotificationChannel("TM_CHANNEL_sound", getString(R.string.push_channel_name_sound), NotificationManager.IMPORTANCE_HIGH)


            channel.setSound(soundUri, audioAttributes)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)

            channel = NotificationChannel("TM_CHANNEL_NO_SOUND", getString(R.string.push_channel_name_nosound), NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(null, null)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)

            channel = NotificationChannel("TM_CHANNEL_PLAYER", getString(R.string.push_channel_name_player), NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(null, null)
            channel.lightColor = Color.BLUE
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)

            channel = NotificationChannel("TM_CHANNEL_advisors", getString(R.string.push_channel_name_advisors), NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(financeAlertsSoundUri, audioAttributes)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Sends one push event to both analytics helpers: category Push with GAAction, and push_event
     * with FBAction. Both carry sectionName, which callers set to the push value or the key.
     */
    private fun sendPushAnalyticsEvent(context: Context, GAAction: String, FBAction: String, sectionName: String?) {
        Utils.sendAnalyticsEvent(context, "Push", GAAction, sectionName)
        Utils.sendFirebaseAnalyticsEvent(this, "push_event", "Push", FBAction, sectionName)
    }

    /**
     * Sizes the Lottie view to the screen width at a fixed aspect ratio and fills in the day and
     * date text. After 1 s it plays the animation at double speed; after another 1 s it fades in
     * the date and calls getContent. The day name uses the iw locale, and the date text is the
     * Hebrew-calendar date in Hebrew, a comma, then dd.MM.yyyy.
     */
    private fun setSplash() {
        val lottieAnimationView = findViewById<View>(R.id.app_splash) as LottieAnimationView

        val layoutParams = lottieAnimationView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = Utils.getScreenWidth(this)
        // Height follows the width: on a 1080-pixel-wide screen, 1080 × 1.226 = 1324.08, rounded
        // to 1324.
        layoutParams.height = Math.round(layoutParams.width * INTRO_SPLASH_RATIO)

        val jewishDate = JewishDate()
        val date = Date()
        val hebrewDateFormatter = HebrewDateFormatter()
        hebrewDateFormatter.isHebrewFormat = true
        val simpleDayFormat = SimpleDateFormat("EEEE", Locale("iw"))
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale("iw"))
        val dayText = simpleDayFormat.format(date)
        val dateText = hebrewDateFormatter.format(jewishDate) + ", " +simpleDateFormat.format(date)

        (findViewById<View>(R.id.app_splash_bottom_day_text) as TextView).text = dayText
        (findViewById<View>(R.id.app_splash_bottom_date_text) as TextView).text = dateText
        val dateLayout = findViewById<View>(R.id.app_splash_bottom_text_layout)

        lottieAnimationView.layoutParams = layoutParams
        // Starts from the first frame at double speed; playback begins only when the first timer
        // fires.
        lottieAnimationView.progress = 0f
        lottieAnimationView.speed = 2f

        val animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)

        Handler().postDelayed({
            try {
                lottieAnimationView.playAnimation()
                Handler().postDelayed({
                    try {
                        dateLayout.startAnimation(animFadeIn)
                        dateLayout.visibility = View.VISIBLE
                        // getContent starts only here, so the home-page request begins about two
                        // seconds after onCreate. An exception in this block is swallowed, and
                        // then no request is made.
                        getContent()
                    } catch (ignored: Exception) {
                    }
                }, 1000)
            } catch (ignored: Exception) {
            }
        }, 1000)
    }

    /**
     * Reads the time, in seconds, from the Onboarding_Start entry and stores it in milliseconds,
     * so "30" stores 30000. A blank or missing time writes nothing, and the earlier value stays.
     */
    private fun setOnboardingDurationValue() {
        try {
            val onboardingPeriodJsonMap = JSONParserUtil.getMapFromJsonArray(Preferences.getInstance().getStringPreference("onboardingJson"), "Onboarding_Start")
            if(onboardingPeriodJsonMap["time"] != null && onboardingPeriodJsonMap["time"]!!.trim { it <= ' ' } != "") {
                val onboardingPeriodTimeMs = onboardingPeriodJsonMap["time"]!!.toLong() * 1000
                Preferences.getInstance().setLongPreference("onboardingPeriodTimeMs", onboardingPeriodTimeMs)
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * Sets firebaseDbOnBRead to false, then passes the database reference to the onboarding check
     * in Utils. Any failure is ignored.
     */
    private fun getFirebaseDbVals(database: DatabaseReference) {
        try {
            Log.e("Test", "TESTESTEST: Before DB - " + Date())
            Preferences.getInstance().setBooleanPreference("firebaseDbOnBRead", false)
            Utils.checkOnboardingFirebaseDb(this, database)
        } catch (ignored: Exception) { }
    }

    /**
     * When limitedOfferInArticle is stored, its on and interval values are copied as strings, each
     * only if its key is present.
     */
    private fun setLimitedOfferArticleParams() {
        try {
            if(Preferences.getInstance().getStringPreference("limitedOfferInArticle") != null) {
                val limitedOfferParams = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("limitedOfferInArticle"))
                if(limitedOfferParams.containsKey(getString(R.string.firebase_limited_offer_article_on))) {
                    Preferences.getInstance().setStringPreference("limitedOfferInArticleOn", limitedOfferParams[getString(R.string.firebase_limited_offer_article_on)])
                }
                if(limitedOfferParams.containsKey(getString(R.string.firebase_limited_offer_article_interval))) {
                    Preferences.getInstance().setStringPreference("limitedOfferInArticleInterval", limitedOfferParams[getString(R.string.firebase_limited_offer_article_interval)])
                }
            }
        } catch (ignored: Exception) { }
    }

    /**
     * Purchase updates delivered to this listener are not acted on here.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {}

    companion object {
        /**
         * Height-to-width ratio of the splash animation view.
         */
        private const val INTRO_SPLASH_RATIO = 1.226f
    }
}

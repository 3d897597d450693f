/*
 * Sets up process-wide services at launch and reacts when the whole app goes to the background or
 * comes back. onCreate starts the controllers, the analytics and tracking libraries, Firebase and
 * the purchase checks, most of them in their own try block so one failure does not stop the rest,
 * and then forces a user-info refresh through checkProduct. onAppPause records the pause time and
 * stops the breaking-news service. onAppResume may relaunch the app after a long pause, refreshes
 * user info at most once an hour, and starts the service again 500 ms later. The callbacks share
 * viewModel, justCreated and lastPaused, and write their results to the Preferences singleton.
 */
package com.renvevik

import android.app.NotificationManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.chartbeat.androidsdk.Tracker
import com.github.curioustechizen.android.apppause.AbstractAppPauseApplication
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.data.model.GetTicketRequest
import com.renvevik.interfaces.PreLoginListener
import com.renvevik.objects.Login
import com.renvevik.objects.TicketResponse
import com.renvevik.services.BreakingNewsService
import com.renvevik.util.FirebaseDatabaseUtil
import com.renvevik.util.FontsOverride
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.UserUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.OffersViewModel
import com.renvevik.viewmodel.SsoViewModel
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

import dagger.hilt.android.HiltAndroidApp

import java.util.Date

import javax.net.ssl.SSLContext

/**
 * The Hilt-generated base class Hilt_ObradexApplication extends AbstractAppPauseApplication, which
 * is where the onAppPause and onAppResume callbacks below come from.
 */
@HiltAndroidApp(AbstractAppPauseApplication::class)
class ObradexApplication : Hilt_ObradexApplication(), PreLoginListener {

    /**
     * Set in onCreate and cleared by the first onAppResume, so the forced checkProduct from
     * onCreate is not followed at once by a second one.
     */
    private var justCreated = false
    /**
     * Source of the user-info and ticket LiveData. checkProduct and getTicket silently do nothing
     * while it is null, which it becomes after onTerminate.
     */
    private var viewModel: SsoViewModel? = null
    private var offersViewModel: OffersViewModel? = null
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Time of the last background move, in milliseconds. A value of -1 means there has been no
     * pause since onCreate, so the restart test in onAppResume fails.
     */
    private var lastPaused: Long = 0
    /**
     * Pause length in milliseconds after which onAppResume relaunches the app. It stays 0 if the
     * resource cannot be read, and then any pause after the first one triggers a restart.
     */
    private var appRestartCycle: Long = 0

    override fun onCreate() {
        viewModel = SsoViewModel()
        offersViewModel = OffersViewModel()
        justCreated = true
        try {
            // Asks Google Play services to update the security provider before a TLSv1.2 context
            // is built. Any exception here, for example when the provider cannot be installed, is
            // swallowed and startup goes on.
            ProviderInstaller.installIfNeeded(applicationContext)
            val sslContext: SSLContext
            sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, null, null)
            sslContext.createSSLEngine()
        } catch (e: Exception) {
        }

        lastPaused = -1
        try {
            // The hours are converted in Int arithmetic and widened only afterwards; for example,
            // a resource value of 12 gives 12*60*60*1000 = 43,200,000 ms.
            appRestartCycle =
                (resources.getInteger(R.integer.reload_application_after_pause_hours) * 60 * 60 * 1000).toLong()
            lastPaused = -1
        } catch (e: Exception) {
        }
        // Both controllers and analytics hubs are initialised before super.onCreate(), so they are
        // ready before any other startup step uses them.
        val mainController = MainController.getInstance()
        mainController.init(applicationContext)
        val analyticsHub = AnalyticsHub.getInstance()
        if (analyticsHub != null) {
            analyticsHub.init(applicationContext)
        }
        com.tm.controller.MainController.getInstance().init(applicationContext)
        com.tm.analytics.AnalyticsHub.getInstance().init(applicationContext)
        // This line must follow the com.tm controller's init call, because it reads that
        // controller's dmpAdBuilder and hands it to the main controller.
        mainController.setDmpAdBuilder(com.tm.controller.MainController.getInstance().dmpAdBuilder)
        super.onCreate()
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSansHebrew-Regular.ttf")
        initAdjust()
        if (Utils.isDebugMode()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // true skips the one-hour limit in isLastUserInfoCalledLately, so a logged-in user's info
        // is always requested on a cold start.
        checkProduct(true)
        try {
            Tracker.setupTracker(
                getString(R.string.chartbeat_uid),
                getString(R.string.chartbeat_domain),
                applicationContext
            )
            Tracker.userInteracted()
        } catch (e: Exception) {
        }

        try {
            // The preference defaults to true, and nothing here sets it to false, so the
            // remote-config fetch runs on every launch unless other code clears the flag.
            if (Preferences.getInstance().getBooleanPreference("firstrunnew", true)) {
                firebaseDummyAccess()
            }
        } catch (e: java.lang.Exception) {
        }

        try {
            // The app is initialised only if none exists yet. Database persistence is then enabled
            // only when an app is actually present, so a failed init skips it.
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseApp.initializeApp(this)
            }
            if (FirebaseApp.getApps(this).isNotEmpty()) {
                val firebaseDatabase = FirebaseDatabaseUtil.getDatabase()
                firebaseDatabase.setPersistenceEnabled(true)
            }
        } catch (e: java.lang.Exception) {
        }

        try {
            // The counter counts sessions and stops at 3: the stored values 0, 1 and 2 become 1, 2
            // and 3, and 3 is left unchanged.
            var whatsappTooltipSessions =
                Preferences.getInstance().getIntPreference("whatsappTooltipSessions", 0)
            if (whatsappTooltipSessions <= 2) {
                ++whatsappTooltipSessions

                Preferences.getInstance()
                    .setIntPreference("whatsappTooltipSessions", whatsappTooltipSessions)
            }
        } catch (e: Exception) {
        }
        try {
            // checkProduct(true) above also runs this check at its end, so it runs twice during
            // onCreate.
            PurchaseUtil.checkGoogleSubscription(this)
        } catch (e: Exception) {
        }

        initOneTrust()
    }

    private fun initOneTrust() {
        // Starts the consent SDK with the Hebrew language code. Success is ignored and a failure
        // is only logged under LOG_TAG.
        val sdk = OTPublishersHeadlessSDK(this)
        sdk.startSDK("cdn.cookielaw.org", "YOUR_ONETRUST_DOMAIN_ID", "he", null, false, object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) {
            }

            override fun onFailure(otErrorResponse: OTResponse) {
                Log.e(LOG_TAG, otErrorResponse.toString())
            }
        })
    }

    override fun onTerminate() {
        super.onTerminate()
        viewModel = null
    }

    override fun onAppPause() {
        // This timestamp is compared with appRestartCycle on the next resume.
        lastPaused = System.currentTimeMillis()
        MainController.getInstance().appPaused = true

        // stop service
        when (Preferences.getInstance().getStringPreference("breakingNewsActive", "true")) {
            "true" -> {
                val breakingNewsServiceIntent = Intent(this, BreakingNewsService::class.java)
                stopService(breakingNewsServiceIntent)
            }
        }
    }

    override fun onAppResume() {
        // With a 12-hour cycle, a pause at 08:00 followed by a resume at 21:00 gives 13 h > 12 h,
        // so the app is relaunched. A first resume still has lastPaused at -1 and never restarts.
        if (lastPaused > 0 && (System.currentTimeMillis() - lastPaused) > appRestartCycle) {
            restartApplication()
        }
        // On later resumes checkProduct(false) refreshes user info only if the last successful
        // call is more than an hour old.
        if (!justCreated) {
            checkProduct(false)
        } else {
            justCreated = false
        }
        // When the forceLogin preference is "true", a logged-in user's mail status is checked
        // again; the result comes back through handlePreLoginResponse.
        if ("true".equals(Preferences.getInstance().getStringPreference("forceLogin", "false"),
                ignoreCase = true)
        ) {
            if (Preferences.getInstance().isLoggedIn()) {
                checkMailValidation()
            }
        }
        // Tells MainController that this resume follows a real pause, not the first launch.
        if (MainController.getInstance().appPaused) {
            MainController.getInstance().backFromBackGround = true
            MainController.getInstance().appPaused = false
        }
        // A stored playerUrl is taken to mean a player notification may be showing; it is
        // cancelled by NOTIFICATION_ID.
        if (Preferences.getInstance().getStringPreference("playerUrl") != null) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(NOTIFICATION_ID)

        }
        Preferences.getInstance().setBooleanPreference("showSpecialOfferFromReturn", true)
        storeDeviceAndroidId()

        // Starts the service again after the same flag test as in onAppPause. The 500 ms delay
        // runs on the main looper, and exceptions from startService are swallowed.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // start service again after 500 ms
                when (Preferences.getInstance().getStringPreference("breakingNewsActive", "true")) {
                    "true" -> {
                        val breakingNewsServiceIntent = Intent(this, BreakingNewsService::class.java)
                        startService(breakingNewsServiceIntent)
                    }
                }
            } catch (e: java.lang.Exception) {}
        }, 500)
    }

    /**
     * Copies the device's Settings.Secure.ANDROID_ID into preferences on every resume.
     */
    private fun storeDeviceAndroidId() {
        val androidId = Settings.Secure.getString(
            applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        Preferences.getInstance()
            .setStringPreference("deviceAndroidId", androidId)
    }

    /**
     * True when the process lifecycle is STARTED or RESUMED, that is, when at least one activity
     * is visible.
     */
    val isInForeground: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
            Lifecycle.State.STARTED)

    /**
     * Requests user info for a logged-in user when forced or when the last success is over an hour
     * old. An observer writes payer grace, ticket, abuse status, campaign id and limited offers to
     * preferences, and a missing user starts the grace period.
     */
    private fun checkProduct(forchCheck: Boolean) {
        if (Preferences.getInstance().isLoggedIn()) {
            if (forchCheck || !isLastUserInfoCalledLately()) {
                if (viewModel != null) {
                    val userInfoLiveData = viewModel!!.getUserInfo(applicationContext)
                    if (userInfoLiveData != null) {
                        // A new observer is added on each call and runs for every value the
                        // LiveData emits.
                        userInfoLiveData.observeForever { loginData: Login? ->
                            if (loginData?.user != null) {
                                if (Preferences.getInstance().isPayer()) {
                                    // A payer whose product list is now empty starts the 24-hour
                                    // grace period from the current time.
                                    if (loginData.user.products == null || loginData.user.products.isEmpty()) {
                                        Preferences.getInstance()
                                            .setLongPreference("twentyFourHoursGraceStart",
                                                Date().time)
                                        NewSsoUtil.sendKibanaLogRequest(applicationContext, "WARNING",
                                            "Grace Started - payer to non-payer")
                                    }
                                }
                                // A null or whitespace-only ticket triggers a separate ticket
                                // request, which stores its result asynchronously.
                                if (loginData.user.ticket == null
                                    || loginData.user.ticket.trim()
                                        .isEmpty()
                                ) {
                                    getTicket()
                                }
                                UserUtil.handleUserData(loginData.user, true)
                                try {
                                    if (loginData.user.abuse != null) {
                                        Preferences.getInstance()
                                            .setIntPreference("abuseStatus",
                                                loginData.user.abuse.code)
                                    }
                                } catch (e: java.lang.Exception) {
                                }

                                try {
                                    // A missing CampaignID is stored as "0".
                                    val campaignId =
                                        if (loginData.user.CampaignID != null) loginData.user.CampaignID else "0"
                                    Preferences.getInstance()
                                        .setStringPreference("gstatCampaignId",
                                            campaignId)
                                } catch (e: java.lang.Exception) {
                                }

                                try {
                                    if (loginData.user.limitedOffers != null) {
                                        // A LinkedHashSet keeps offers in server order and merges
                                        // duplicate product names.
                                        val limitedOffersSet: MutableSet<String> =
                                            LinkedHashSet()
                                        for (offer in loginData.user.limitedOffers) {
                                            limitedOffersSet.add(offer.productName)
                                        }
                                        Preferences.getInstance()
                                            .setStringSetPreference("limitedOffersPersonal",
                                                limitedOffersSet)
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                                NewSsoUtil.sendKibanaLogRequest(applicationContext,
                                    "INFO", "User Info Called")
                                // Only a successful response updates this timestamp, so a failed
                                // call does not hold back the next check.
                                Preferences.getInstance().setLongPreference("lastUserInfoCalled", Date().time)
                            } else {
                                NewSsoUtil.sendKibanaLogRequest(applicationContext,
                                    "ERROR", "User Info Error")
                                // A grace period already running is not restarted, so its original
                                // start time is kept.
                                if (!Utils.isOn24HoursGrace()) {
                                    Preferences.getInstance()
                                        .setLongPreference("twentyFourHoursGraceStart",
                                            Date().time)
                                    NewSsoUtil.sendKibanaLogRequest(applicationContext, "WARNING",
                                        "Grace Started - server")
                                }
                            }
                        }
                    }
                }
            }
        }

        // This runs whether or not the user is logged in.
        try {
            PurchaseUtil.checkGoogleSubscription(this)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Requests a ticket for the stored user id and email, and saves it under "ticket" when the
     * response arrives. The whole setup is wrapped in a try block, so failures are ignored.
     */
    private fun getTicket() {
        try {
            val ticketRequest = GetTicketRequest()
            ticketRequest.userId = Preferences.getInstance().getUserId()
            ticketRequest.mail = Preferences.getInstance().email
            if (viewModel != null) {
                val ticketLiveData = viewModel!!.getTicket(ticketRequest)
                if (ticketLiveData != null) {
                    ticketLiveData.observeForever { ticketResponse: TicketResponse? ->
                        if (ticketResponse?.ticket != null) {
                            // A blank ticket is ignored, so any previously stored ticket stays.
                            if (ticketResponse.ticket!!.trim() != "") {
                                Preferences.getInstance()
                                    .setStringPreference("ticket",
                                        ticketResponse.ticket)
                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    private fun checkMailValidation() {
        try {
            // The application object, which implements PreLoginListener, is passed in as the first
            // argument.
            NewSsoUtil.ssoPreLoginNew(this, Preferences.getInstance().email, null, null, null)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Returns true only if a stored timestamp exists and lies within the last 3,600,000 ms (one
     * hour). For example, a call 59 minutes ago gives true, 61 minutes ago gives false, and a
     * stored 0 gives false.
     */
    private fun isLastUserInfoCalledLately(): Boolean {
        val lastUserInfoCalled = Date(Preferences.getInstance()
            .getLongPreference("lastUserInfoCalled", 0))
        val now = Date()
        if ((Preferences.getInstance()
                .getLongPreference("lastUserInfoCalled", 0) == 0L)
        ) {
            return false
        }
        if (lastUserInfoCalled.after(Date(now.time - 3600000))) {
            return true
        }
        return false
    }

    override fun handlePreLoginResponse(responseCode: Int, responseMessage: String,
                                        checkedTerms: Boolean, connectedPhone: Boolean, mailConfirmed: Boolean,
                                        isMiniReg: Boolean, phoneNumber: String) {
        // Only response code 0 updates the mail-confirmation and mini-registration flags; any
        // other code leaves them as they were.
        if (responseCode == 0) {
            try {
                Preferences.getInstance().setBooleanPreference("mailConfirmed", mailConfirmed)
                Preferences.getInstance().setBooleanPreference("isMiniReg", isMiniReg)
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Starts the attribution SDK in the production environment with verbose logging; a failure is
     * swallowed.
     */
    private fun initAdjust() {
        try {
            val adjustKey = getString(R.string.adjust_token)
            val config = AdjustConfig(this, adjustKey, AdjustConfig.ENVIRONMENT_PRODUCTION)
            config.setLogLevel(LogLevel.VERBOSE)
            Adjust.initSdk(config)
        } catch (e: java.lang.Exception) {
        }
    }

    private fun restartApplication() {
        try {
            NewSsoUtil.sendKibanaLogRequest(this, "INFO", "ObradexApplication : RestartApplication")
        } catch (e: java.lang.Exception) {
        }

        try {
            // Runs the whole onCreate sequence again on the same Application object, then
            // relaunches the launcher activity with CLEAR_TASK and NEW_TASK so the current task is
            // replaced.
            onCreate()
            val i = baseContext.packageManager.getLaunchIntentForPackage(
                baseContext.packageName)
            i!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Fetches remote config with a cache expiration of 0 and activates it on success. It then
     * reads one key on the main executor; the read value is discarded.
     */
    private fun firebaseDummyAccess() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig!!.fetch(0)
            .addOnCompleteListener(ContextCompat.getMainExecutor(this)) { task ->
                if (task.isSuccessful) {
                    mFirebaseRemoteConfig!!.activate()
                }
                try {
                    mFirebaseRemoteConfig!!.getString(getString(R.string.firebase_closes_article_state))
                } catch (e: Exception) {
                }
            }
    }

    companion object {
        internal val LOG_TAG = ObradexApplication::class.java.name
        /**
         * Notification id that onAppResume cancels when a playerUrl preference exists.
         */
        const val NOTIFICATION_ID = 777
    }
}

/*
 * Hosts the login and registration Compose screens and connects them to a shared LoginViewModel,
 * platform services and analytics. onCreate copies launch extras into the view model, builds the
 * UI with callbacks for finishing, the notification permission prompt and settings item actions,
 * and asks Play services for SMS user consent. The consent broadcast is caught by a receiver that
 * lives only between onStart and onStop. Its consent intent goes through resultLauncherOTP, and a
 * five-digit code taken from the approved SMS is written into the view model's state.
 */
package com.renvevik.activities

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.webkit.CookieManager
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.services.SmsBroadcastReceiver
import com.renvevik.ui.login.LoginScreenNavigation
import com.renvevik.ui.login.LoginScreenStructure
import com.renvevik.ui.login.SettingsItem
import com.renvevik.util.PushUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Launch extras are read as strings, so callers must put the text "true", not a boolean, to
     * switch a flag on.
     */
    companion object {
        const val EXTRA_CONNECT_PRODUCT = "connectProduct"
        const val EXTRA_IS_REGISTRATION_AFTER_PURCHASE = "isRegAfterPurchase"
        const val SCREEN_NAME = "screen_name"
        const val TAG = "SMS_USER_CONSENT"
    }

    /**
     * Scoped to this activity, so the same instance is shared by the composables and by the
     * callbacks below.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * A new receiver is created in each onStart and unregistered in onStop, so the field is always
     * set before onStop reads it.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    /**
     * Read from the current intent on every access; absent means false.
     */
    private val isFromSettings: Boolean
        get() = intent.getBooleanExtra("fromSettings", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no requested route, the flow opens on the pre-login screen.
        val screenName = intent.extras?.getString(SCREEN_NAME) ?: LoginScreenNavigation.PreLogin.route


        // The outer null check is what makes the !! below hold; any value other than exactly
        // "true" leaves the flag untouched.
        if (intent.extras?.getString(EXTRA_CONNECT_PRODUCT) != null) {
            if (intent.extras?.getString(EXTRA_CONNECT_PRODUCT)?.equals("true")!!) {
                loginViewModel.setConnectProduct(true)
            }
        }
        if (intent.extras?.getString(EXTRA_IS_REGISTRATION_AFTER_PURCHASE) != null) {
            if (intent.extras?.getString(EXTRA_IS_REGISTRATION_AFTER_PURCHASE)?.equals("true")!!) {
                loginViewModel.setRegAfterPurchase(true)
            }
        }

        enableEdgeToEdge()

        setContent {
            // Created inside composition with remember, so it is registered once and kept across
            // recompositions.
            val requestPermissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                loginViewModel.setNotificationPermission(isGranted)
                // Push registration is attempted only when the user grants the permission; a
                // denial is still passed to the view model.
                if (isGranted) PushUtil.registerForPush(this@LoginActivity)
            }
            // One lambda serves both reaching the main screen and closing. When opened from
            // settings it starts NewMainActivity before finishing; otherwise it just finishes.
            val finishActivity = {
                if (isFromSettings) {
                    startActivity(Intent(this, NewMainActivity::class.java))
                    finish()
                } else {
                    finish()
                }
            }
            LoginScreenStructure(
                loginViewModel = loginViewModel,
                currentScreen = screenName,
                navToMainScreen = finishActivity,
                closeLoginActivity = finishActivity,
                requestPermission = {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                },
                navToTermsAndConditions = {
                    onSettingsItemAction(it)
                },
            )
        }

        // Requested in every onCreate; the broadcast it leads to is handled by the receiver
        // registered later in onStart.
        startSmsUserConsent()
        setAppVersion()
    }

    /**
     * Most branches only send an analytics event. Each call is wrapped so that a missing
     * AnalyticsHub instance (the !! throws) or any analytics failure is swallowed instead of
     * crashing the screen.
     */
    private fun onSettingsItemAction(settingsItem: SettingsItem) {
        when (settingsItem) {
            is SettingsItem.AudioReader -> {
                // A disabled reader reports "off", so the event text becomes "audio reader off".
                val state = if (!settingsItem.isEnabled) "off" else "on"
                try {
                    val text = "audio reader $state"
                    AnalyticsHub.getInstance()!!.action(
                        action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                        campaignDetails = text,
                        feature = "article audio reader",
                        featureType = "Account Ruler on Header",
                        campaignName = "Personal",
                        pageType = "Settings"
                    )
                } catch (ignored: Exception) {
                }
            }

            is SettingsItem.AlertsAuthor -> {
                try {
                    AnalyticsHub.getInstance()!!.action(
                        action = Utils.BI_ACTION_ARTICLE_PAGE_AUTHOR_UNFOLLOW,
                        authorId = settingsItem.authorId,
                        authorName = settingsItem.authorName,
                        feature = "unfollow writer",
                        featureType = "push settings",
                        campaignName = "content",
                        pageType = "Settings",
                        stage = "Mini Registration"
                    )
                } catch (ignored: Exception) {
                }
            }

            is SettingsItem.AlertsInterest -> {
                try {
                    AnalyticsHub.getInstance()!!.action(
                        action = Utils.BI_ACTION_ARTICLE_PAGE_AUTHOR_UNFOLLOW,
                        authorId = settingsItem.authorId,
                        authorName = settingsItem.authorName,
                        feature = "unfollow segment",
                        featureType = "push settings",
                        campaignName = "content",
                        pageType = "Settings",
                        stage = "Mini Registration"
                    )
                } catch (ignored: Exception) {
                }
            }
            is SettingsItem.DarkMode -> {
                try {
                    // Uses a safe call rather than !!, so a missing hub sends nothing; the on/off
                    // label comes from Utils.needToActivateDarkMode at tap time.
                    AnalyticsHub.getInstance()?.action(
                        action = Utils.BI_ACTION_ONBOARDING_DARK_MODE_BUTTON,
                        featureType = "Dark mode " + (if (!Utils.needToActivateDarkMode(this)) "off" else "on"),
                        campaignName = "content",
                        pageType = "Settings"
                    )
                } catch (ignored: Exception) {
                }
            }
            is SettingsItem.GooglePlayStoreAccount -> {
                try {
                    // The market scheme opens the store app's account page; if no app handles it,
                    // startActivity throws and the catch opens the web page instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://account")))
                } catch (e: Exception) {
                    // No Play Store app: open the account page on the web
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account")))
                }
            }
            is SettingsItem.HapticOn -> {
                Utils.vibrate(this)
            }
            is SettingsItem.Login -> {
                try {
                    AnalyticsHub.getInstance()!!.action(
                        action = Utils.BI_ACTION_MENU_LOGIN_TYPE,
                        campaignDetails = getString(R.string.login_list),
                        feature = "login",
                        featureType = "app navigation",
                        campaignName = "Login",
                        pageType = "settings",
                        prodNo = "273".toInt()
                    )
                } catch (ignored: Exception) {
                }
            }
            is SettingsItem.Logout -> {
                doUserLogout()
            }
            is SettingsItem.Purchase -> {
                // The same string is sent as the analytics campaign details and passed to the
                // purchase screen as an extra.
                val htmContent = getString(R.string.purchase_list)
                try {
                    AnalyticsHub.getInstance()!!.action(
                        action = Utils.BI_ACTION_PURCHASE_LINK_TYPE,
                        campaignDetails = htmContent,
                        featureType = "settings subscribe (app)",
                        campaignName = "Marketing",
                        pageType = "settings",
                        prodNo = 243
                    )
                } catch (ignored: Exception) {
                }
                val intent = Intent(this, SubPurchaseActivity::class.java)
                intent.putExtra("htmContent", htmContent)
                intent.putExtra("htmMedium", "settings-link-subscribe")
                startActivity(intent)
            }
            is SettingsItem.SendToFriend -> {
                try {
                    // An empty mailto address with ACTION_SENDTO limits the chooser to email apps
                    // and leaves the recipient for the user.
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_to_friend_title))
                    val body = getString(R.string.send_to_friend_body)
                    // The body resource holds HTML, so it is converted to styled text before being
                    // placed in the mail.
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT))
                    startActivity(
                        Intent.createChooser(intent, resources.getString(R.string.send_to_friend_send_email_text))
                    )
                } catch (ignored: Exception) {
                }
            }
            is SettingsItem.PrintService -> {
                val printServiceUrl = getString(R.string.print_service_url)
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(printServiceUrl)
                    // Pinning the package makes startActivity throw when that browser is missing,
                    // which triggers the fallback below.
                    intent.setPackage("com.android.chrome")
                    startActivity(intent)
                } catch (e: Exception) {
                    // Chrome not available: fall back to the in-app browser
                    Utils.openInnerBrowser(this, printServiceUrl)
                }
            }
        }
    }

    /**
     * Logs the logout, marks the web session cookie, reports to Firebase, clears the stored
     * session and refreshes the settings account state. The first three steps each have their own
     * try, so a failure in one never stops the session from being cleared.
     */
    private fun doUserLogout() {
        try {
            AnalyticsHub.getInstance()!!.action(
                action = Utils.BI_ACTION_MENU_LOGOUT_TYPE,
                campaignDetails = getString(R.string.logout_list),
                feature = "logout",
                featureType = "app navigation",
                campaignName = "Login",
                pageType = "settings",
                prodNo = "273".toInt()
            )
        } catch (ignored: Exception) {
        }
        try {
            val cookieManager = CookieManager.getInstance()
            val siteUrl = getString(R.string.base_url)
            // The leading dot on the Domain attribute makes the cookie apply to the base domain
            // and all its subdomains.
            cookieManager.setCookie(siteUrl, "NotPayer=true; Domain=." + getString(R.string.base_domain))
        } catch (ignored: Exception) {
        }
        try {
            Utils.firebaseAnalytics(this@LoginActivity, "Disconnect_Settings", null)
        } catch (ignored: java.lang.Exception) {
        }
        val preferences = Preferences.getInstance()
        preferences.logout()
        // Runs last, after the stored session has been cleared.
        loginViewModel.setSettingsUserAccount()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so no SMS broadcast is handled while the activity
        // is not visible.
        registerToSmsBroadcastReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the intro counts as shown once this screen has been visible even
        // once.
        Preferences.getInstance().setBooleanPreference("loginIntroShown", true)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsBroadcastReceiver)
    }

    private fun setAppVersion() {
        // Stays null if the package lookup fails, and the view model receives null in that case.
        var version: String? = null
        try {
            val pInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            version = pInfo.versionName
        } catch (ignore: Exception) {
        }
        loginViewModel.setAppVersion(version)
    }

    private fun fetchVerificationCode(message: String): String {
        // Returns the first run of five digits: "Code 48213." gives "48213", "123456" gives
        // "12345", and a message with no such run gives "".
        return Regex("(\\d{5})").find(message)?.value ?: ""
    }

    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED,
     * which the activity result API requires.
     */
    private val resultLauncherOTP = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let {
                val code = fetchVerificationCode(it)
                loginViewModel.smsCodeFromServiceState.value = code
            }
        }
    }

    private fun registerToSmsBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver().also {
            // Bridges the broadcast to the launcher: on success the received intent is the consent
            // screen, which is launched to ask the user.
            it.smsBroadcastReceiverListener = object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent?) {
                    intent?.let { resultLauncherOTP.launch(it) }
                }

                override fun onFailure() {
                    Log.i(TAG, "SmsBroadcastReceiver onFailure")
                }
            }
        }

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // Only Google Play services may deliver the SMS consent broadcast
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver must declare whether it is exported; it is exported
            // because the broadcast comes from Play services, outside this app.
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    private fun startSmsUserConsent() {
        // The returned task is not observed, so a failed request produces no callback and no code.
        SmsRetriever.getClient(this)
            .startSmsUserConsent(
                "Themarker"
            )
    }
}

/*
 * Shows one of several onboarding screens, chosen by the "level" int extra: a Compose ad popup, a
 * reminder layout, or a shared start/end layout. onCreate reads the extras and builds the view for
 * that level. setBack and setOnboardingScreen then fill the texts and wire the buttons, and an
 * appear impression is sent. Texts come from string resources, are overridden by the
 * "onboardingJson" preference and then by the outer extras. The fields carry these texts and the
 * analytics context to sendBiAction and the click handlers. Leaving the start screen starts a
 * trial through a device-bound sign-in, and onResume closes the screen once the user already has
 * access.
 */
package com.tm.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.evmevex.R
import com.tm.analytics.AnalyticsHub
import com.tm.controller.Preferences
import com.tm.objects.BiData
import com.tm.ui.dpToSp
import com.renvevik.util.FirebaseDatabaseUtil
import com.tm.util.JSONParserUtil
import com.tm.util.Utils
import java.util.Date
import org.json.JSONObject
import unnamed.AppThemeResources
import com.tm.ui.AppThemeColors
import unnamed.openSansHebrewFamily

/**
 * Every level runs the same sequence: onCreate builds the view, setBack and setOnboardingScreen
 * fill it, and sendBiAction reports it; later clicks go through goBack, purchase or the login
 * link.
 */
class OnboardingScreenActivity : FragmentActivity() {

    /**
     * Each of these four texts starts from a string resource, is replaced by a non-blank value
     * from the onboarding JSON, and title can be replaced again by outerTitle.
     */
    private var title: String? = null
    private var subTitle: String? = null
    private var smallText: String? = null
    private var buttonTitle: String? = null
    /**
     * Filled from the onboarding JSON in setOnboardingScreen; stays null if that JSON fails to
     * parse, and then the dynamic path of sendBiAction throws inside its try and sends nothing.
     */
    private var biData: BiData? = null
    /**
     * Set in onCreate for the four known levels and passed as the feature of every non-dynamic
     * event; any other level leaves it null.
     */
    private var biActionFeature: String? = null
    /**
     * articleUrl and articleId come from the extras; a non-null articleId makes every event report
     * the page as "Article" instead of "Home".
     */
    private var articleUrl: String? = null
    private var articleId: String? = null
    /**
     * Optional extras applied last, so they win over both the defaults and the JSON; outerText
     * replaces smallText, not subTitle.
     */
    private var outerTitle: String? = null
    private var outerText: String? = null
    private var onboardingLevel: Int = 0
    private var isReminder: Boolean = false


    /**
     * The order matters: the view must exist before setBack and setOnboardingScreen look up their
     * views, and the appear event is sent last so that biData, title and buttonTitle are already
     * filled.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the window extend past the screen bounds, so the layout can draw behind the system
        // bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // The intent must carry extras, or the !! throws here; a missing "level" reads as 0.
        onboardingLevel = intent.extras!!.getInt("level")
        articleUrl = intent.extras!!.getString("articleUrl")
        articleId = intent.extras!!.getString("articleId")
        outerTitle = intent.extras!!.getString("outerTitle")
        outerText = intent.extras!!.getString("outerText")

        // The ad level is the only one drawn with Compose, and it forces right-to-left layout for
        // the whole tree.
        if (onboardingLevel == Utils.ONBOARDING_LEVEL_ON_TRIAL_AD) {

            biActionFeature = "onboarding ad image"

            setContent {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    val context = LocalContext.current
                    OnboardingAdScreen(
                        context
                    )
                }
            }

        } else if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_ENDED) {

            biActionFeature = "onboarding_reminder"

            // The reminder is recorded as shown as soon as it is displayed, not when the user acts
            // on it.
            Preferences.getInstance().setBooleanPreference("onboardingReminderShown", true)

            setContentView(R.layout.close_article_layout_onboarding_reminder)

            val bgLayout =
                findViewById<RelativeLayout>(R.id.article_page_close_layout_onboarding_reminder_inner_bg)
            var params = bgLayout.layoutParams as RelativeLayout.LayoutParams
            // The background panel takes 65% of the screen height; for a 2000 px screen, 2000 *
            // 0.65 = 1300 px.
            params.height = Math.round(Utils.getScreenHeight(this) * 0.65f)
            bgLayout.layoutParams = params
            // The image loads asynchronously and becomes the panel background when ready; an
            // exception from assigning it is ignored.
            Glide.with(this).load(R.drawable.onboarding_reminder_bg).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    try {
                        bgLayout.background = resource

                    } catch (e: Exception) {
                    }
                }
            })

            var layout =
                findViewById<RelativeLayout>(R.id.article_page_close_layout_onboarding_reminder_inner_content)
            params = layout.layoutParams as RelativeLayout.LayoutParams
            // The content area is 72% of the screen height, taller than the 65% background; for
            // 2000 px it is 1440 px.
            params.height = Math.round(Utils.getScreenHeight(this) * 0.72f)
            layout.layoutParams = params

            val img = findViewById<ImageView>(R.id.diver)
            if (img != null) {
                val imgParams = img.layoutParams as RelativeLayout.LayoutParams
                // The image width is 62% of the screen width; for 1080 px, 1080 * 0.62 = 669.6,
                // rounded to 670 px.
                imgParams.width = Math.round(Utils.getScreenWidth(this) * 0.62f)
                img.layoutParams = imgParams
                Glide.with(this).load(R.drawable.diver).into(img)
            }
        } else {

            // Start and end share one layout; only the analytics feature and, later, the button
            // behaviour differ.
            if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED) {

                biActionFeature = "onboarding_start"

            } else if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_ENDED) {

                biActionFeature = "onboarding_end"
            }

            setContentView(R.layout.close_article_layout_onboarding)
            val layout =
                findViewById<RelativeLayout>(R.id.article_page_close_layout_onboarding_inner)
            // Pushes the content down by 15% of the screen height; for 2000 px the top padding is
            // 300 px.
            layout.setPadding(0, Math.round(Utils.getScreenHeight(this) * 0.15f), 0, 0)
        }

        // At the ad level no XML views exist. setBack finds nothing, and setOnboardingScreen sets
        // the texts first. Its view steps then stop at the first unchecked lookup, the button, and
        // the outer catch ends them. The texts it set stay in the fields for the Compose screen.
        setBack()
        setOnboardingScreen()
        // Sent as a dynamic impression, with the button title as campaign details.
        sendBiAction(
            articleUrl,
            articleId,
            Utils.BI_ACTION_ONBOARDING_APPEAR,
            buttonTitle,
            true,
            true
        )
    }

    /**
     * Closes the screen whenever the user is logged in with a product, or is a Google buyer. This
     * covers coming back from the purchase or login screens started here.
     */
    public override fun onResume() {
        super.onResume()
        if ((Preferences.getInstance().isLoggedIn() && Preferences.getInstance()
                .hasProduct()) || Preferences.getInstance().isGoogleBuyer()
        ) {
            finish()
        }
    }

    /**
     * Reports one analytics event. When isDynamic is true and dynamic analytics is on, only
     * biData's two JSON blocks, the page type, the URL, the id and the impression flag are sent.
     * actionId and campaignDetails are ignored on that path. Otherwise AnalyticsHub gets an
     * impression or an action tagged "Marketing" with title and biActionFeature. actionId is only
     * used by the action call. Any exception drops the event, and there is no fallback between the
     * two paths.
     */
    private fun sendBiAction(
        articeUrl: String?, articleId: String?, actionId: Int,
        campaignDetails: String?, isImpression: Boolean, isDynamic: Boolean
    ) {
        if (isDynamic && Utils.isDynamicBi()) {
            try {
                Utils.sendDynamicBiAction(
                    biData!!.bidataJson,
                    biData!!.bidataAction1Json,
                    if (articleId != null) "Article" else "Home",
                    articeUrl,
                    articleId,
                    isImpression
                )
            } catch (e: Exception) {
            }

        } else {

            try {
                if (isImpression) {
                    AnalyticsHub.getInstance()!!.impression(
                        null, null, articleId, null, campaignDetails, title, biActionFeature, "Marketing",
                        null, null, null, null, if (articleId != null) "Article" else "Home",
                        articeUrl, null, null, null, null, null, null
                    )

                } else {

                    AnalyticsHub.getInstance()!!.action(
                        null, null, actionId, null, articleId, null, null, null, campaignDetails, title, biActionFeature, "Marketing",
                        null, null, null, null, null, if (articleId != null) "Article" else "Home",
                        null, articeUrl, null, null, null, null, null
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The back view is optional in the layouts; where it exists, tapping it closes the screen with
     * the details "close".
     */
    private fun setBack() {
        val img = findViewById<View>(R.id.back)
        if (img != null) {
            img.setOnClickListener { goBack("close") }
        }
    }

    /**
     * goBack already finishes the activity, and the default back handling then runs as well.
     */
    public override fun onBackPressed() {
        goBack("back")
        super.onBackPressed()
    }

    /**
     * campaignDetails is "close", "back" or the button title. Only on the start level does leaving
     * the screen start the trial, so closing it by any route counts as starting. The other levels
     * just close with the slide-out animation.
     */
    fun goBack(campaignDetails: String) {
        try {
            if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED) {
                startTrial(campaignDetails)
            }
            finish()
            overridePendingTransition(0, R.anim.slide_bottom_out)
        } catch (e: Exception) {
        }

    }

    /**
     * Sends the start-button action, then signs in to Firebase with an account derived from the
     * Android ID. If that account does not exist, it is created, together with its onboarding
     * records. The sign-in runs asynchronously, and the preferences below are written at once,
     * without waiting for it.
     */
    private fun startTrial(campaignDetails: String) {
        try {
            sendBiAction(
                articleUrl,
                articleId,
                Utils.BI_ACTION_ONBOARDING_START_BUTTON,
                campaignDetails,
                false,
                true
            )
            val androidId = Utils.getAndroidId(this)
            // A null or blank Android ID skips the sign-in and the preference writes, leaving only
            // the analytics action sent above. The trim lambda strips spaces and control
            // characters.
            if (androidId != null && androidId.trim { it <= ' ' }.length > 0) {
                val username = "$androidId@onboarding.example"
                val password = "password"
                val auth = FirebaseAuth.getInstance()

                // Sign in with the device account, creating it if it does not exist yet
                auth.signInWithEmailAndPassword(username, password)
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            // Only an invalid-user failure leads to creating the account; any
                            // other sign-in failure leaves the device without one.
                            if (task.exception is FirebaseAuthInvalidUserException) {
                                auth.createUserWithEmailAndPassword(username, password)
                                    .addOnCompleteListener { task ->
                                        if (task.isSuccessful) {
                                            FirebaseDatabaseUtil.createUserOnboardingRecords(auth.currentUser, username)
                                        }
                                    }
                            }
                        }
                    }
                // The trial start time and level are stored whatever the sign-in outcome, so the
                // stored level moves to ONBOARDING_LEVEL_TRIAL_STARTED even if authentication
                // fails.
                Preferences.getInstance().setLongPreference(
                    "onboardingStartTimeMs",
                    Date().time
                )
                Preferences.getInstance().setIntPreference(
                    "onboardingLevel",
                    Utils.ONBOARDING_LEVEL_TRIAL_STARTED
                )
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Texts are resolved in three layers, each overriding the last: string resources, then
     * non-blank JSON values for this level's feature key, then the outer extras. The resolved
     * texts are pushed into whichever views exist, and the buttons are wired for the level. The
     * nested tries let a JSON failure keep the defaults and still reach the view steps.
     */
    private fun setOnboardingScreen() {
        try {
            title = getString(R.string.onboarding_start_default_title)
            subTitle = getString(R.string.onboarding_start_default_subtitle)
            smallText = getString(R.string.onboarding_ad_default_small_text)
            buttonTitle = getString(R.string.onboarding_start_default_button_title)

            try {
                // Maps the level to its key in the onboarding JSON; an unmatched level keeps "",
                // so both lookups below find nothing and the defaults stay.
                var onboardingFeature = ""
                if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED) {
                    onboardingFeature = "Onboarding_Start"

                } else if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_ENDED) {
                    onboardingFeature = "Onboarding_End"
                    // Showing the end screen moves the stored level on to after-ended and records
                    // that it was shown, before any button is pressed.
                    Preferences.getInstance().setIntPreference(
                        "onboardingLevel",
                        Utils.ONBOARDING_LEVEL_TRIAL_AFTER_ENDED
                    )
                    Preferences.getInstance().setBooleanPreference("onboardingEndedShown", true)

                } else if (onboardingLevel == Utils.ONBOARDING_LEVEL_ON_TRIAL_AD) {
                    onboardingFeature = "Onboarding_ad"

                } else if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_ENDED) {
                    onboardingFeature = "Onboarding_remider"
                }

                try {

                    // The preference is read as an object keyed by feature. A parse failure or a
                    // missing key leaves biData null, which turns off dynamic events for this
                    // screen.
                    val onboardingJson = JSONObject(Preferences.getInstance().getStringPreference("onboardingJson")).getJSONObject(onboardingFeature)
                    biData = Utils.getBiDataFromJson(this, onboardingJson, null)

                } catch (e: Exception) {
                }

                // The same preference is read again as a string map. A value that is null or blank
                // after trimming is ignored, and "text" takes precedence over "body" for the
                // subtitle.
                val map = JSONParserUtil.getMapFromJsonArray(Preferences.getInstance().getStringPreference("onboardingJson"), onboardingFeature)
                if (map != null) {
                    if (map["header"] != null && map["header"]!!.trim({ it <= ' ' }).length > 0) {
                        title = map["header"]
                    }
                    if (map["text"] != null && map["text"]!!.trim({ it <= ' ' }).length > 0) {
                        subTitle = map["text"]
                    } else if (map["body"] != null && map["body"]!!.trim({ it <= ' ' }).length > 0) {
                        subTitle = map["body"]
                    }
                    if (map["small_text"] != null && map["small_text"]!!.trim({ it <= ' ' }).length > 0) {
                        smallText = map["small_text"]
                    }
                    if (map["button_text"] != null && map["button_text"]!!.trim({ it <= ' ' }).length > 0) {
                        buttonTitle = map["button_text"]
                    }
                }
            } catch (e: Exception) {
            }

            // Only null is checked here, so an empty outer extra still replaces the title or small
            // text.
            if (outerTitle != null) {
                title = outerTitle
            }
            if (outerText != null) {
                smallText = outerText
            }

            // The start image width is PIRATE_IMG_WIDTH of the screen width; for 1080 px, 1080 *
            // 0.533 = 575.64, rounded to 576 px.
            if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED) {
                val img = findViewById<ImageView>(R.id.article_page_close_top_img)
                val params = img.layoutParams as RelativeLayout.LayoutParams
                params.width = Math.round(Utils.getScreenWidth(this) * PIRATE_IMG_WIDTH)
                img.layoutParams = params
                Glide.with(this).load(R.drawable.pirate).into(img)
            }

            val titleTv = findViewById<TextView>(R.id.article_page_close_title_text)
            if (titleTv != null) {
                // A blank title hides the title view instead of showing an empty line.
                if (title != null && title!!.trim { it <= ' ' }.isNotEmpty()) {
                    titleTv.text = title
                } else {
                    titleTv.visibility = View.GONE
                }
            }
            val subTitleTv = findViewById<TextView>(R.id.article_page_close_sub_title_text)
            if (subTitleTv != null) {
                subTitleTv.text = subTitle
            }
            val smallTextTv = findViewById<TextView>(R.id.article_page_close_small_text)
            if (smallTextTv != null) {
                smallTextTv.text = smallText
            }
            val buttonTV = findViewById<TextView>(R.id.article_page_close_go_button)
            buttonTV.text = buttonTitle
            // On the start level the button goes through goBack with its own title, so it starts
            // the trial and closes. Other levels recolour it and open the purchase screen, with
            // the same steps as purchase().
            if (onboardingLevel == Utils.ONBOARDING_LEVEL_TRIAL_BEFORE_STARTED) {
                buttonTV.setOnClickListener { goBack(buttonTitle!!) }

            } else {
                buttonTV.setTextColor(
                    Utils.getColor(
                        this,
                        R.color.onboarding_end_button_text
                    )
                )
                buttonTV.setBackgroundColor(
                    Utils.getColor(
                        this,
                        R.color.onboarding_orange_button
                    )
                )
                buttonTV.setOnClickListener {
                    try {
                        sendBiAction(
                            articleUrl,
                            articleId,
                            Utils.BI_ACTION_PURCHASE_LINK_TYPE,
                            buttonTitle,
                            false,
                            true
                        )

                        val intent = Intent(this@OnboardingScreenActivity, SubPurchaseActivity::class.java)
                        intent.putExtra("pageType", "onboarding")
                        startActivity(intent)

                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)

                        Utils.sendAnalyticsEvent(this@OnboardingScreenActivity, "Purchase", "Onboarding End Button Click", null)
                        Utils.sendFirebaseAnalyticsEvent(this@OnboardingScreenActivity, "purchase_event", "Purchase", "Onboarding End Button Click", null)

                    } catch (e: Exception) {
                    }
                }
            }

            // The cast and the listener assume the login link exists in the layout; it opens
            // LoginActivity and sends a non-dynamic action labelled with the link text.
            val loginTextView: TextView =
                findViewById<View>(R.id.article_page_close_login_text) as TextView

            loginTextView.setOnClickListener {
                try {
                    val intent =
                        Intent(this@OnboardingScreenActivity, LoginActivity::class.java)
                    startActivity(intent)

                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

                    sendBiAction(
                        articleUrl,
                        articleId,
                        Utils.BI_ACTION_MENU_LOGIN_TYPE,
                        loginTextView.text.toString(),
                        false,
                        false
                    )

                } catch (e: Exception) {
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Draws the ad popup from the activity's fields: a full-screen themed background, a close icon
     * at the top end, the logo, and then the title, subtitle and button. Each of these three is
     * drawn only when its field is non-null.
     */
    @Composable
    internal fun OnboardingAdScreen(context: Context) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = AppThemeColors(context, {}).generalPopupBgColor)
                .padding(top = 24.dp)
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentSize()
                    .clickable {
                        // The close action is sent as non-dynamic before leaving. On this level
                        // goBack starts no trial and only finishes.
                        sendBiAction(
                            articleUrl,
                            articleId,
                            Utils.BI_ACTION_POPUP_CLOSE,
                            buttonTitle,
                            false,
                            false
                        )
                        goBack("close")
                    }
                    .padding(24.dp),
            ) {
                Image(
                    painter = painterResource(id = AppThemeResources(context, {}).popupCloseIcon),
                    contentDescription = "",
                    Modifier.height(16.dp).width(16.dp)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 103.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(id = AppThemeResources(context, {}).defaultLogo),
                    contentDescription = "",
                    Modifier.height(80.dp).width(80.dp)
                )

                // The title is capped at two lines and the subtitle at four, both centred with
                // side padding.
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(
                            start = 35.dp,
                            top = 15.dp,
                            end = 35.dp,
                            bottom = 0.dp
                        ),
                        color = AppThemeColors(context, {}).teaserTitleColor,
                        fontSize = dpToSp(38.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = openSansHebrewFamily,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                }

                subTitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(
                            start = 35.dp,
                            top = 15.dp,
                            end = 35.dp,
                            bottom = 0.dp
                        ),
                        color = AppThemeColors(context, {}).teaserTitleColor,
                        fontSize = dpToSp(26.dp),
                        fontFamily = openSansHebrewFamily,
                        textAlign = TextAlign.Center,
                        maxLines = 4
                    )
                }


                // The pill-shaped button shows buttonTitle on one line, right-to-left, and opens
                // the purchase flow.
                buttonTitle?.let {
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(top = 24.dp)
                            .clip(RoundedCornerShape(26.dp))
                            .background(color = colorResource(id = R.color.purchase_page_button_bg))
                            .clickable {
                                purchase()
                            }
                    ) {
                        Text(
                            text = it,
                            modifier = Modifier.padding(
                                start = 20.dp,
                                top = 10.dp,
                                end = 20.dp,
                                bottom = 10.dp
                            ),
                            color = colorResource(id = R.color.off_black),
                            fontSize = dpToSp(18.dp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = openSansHebrewFamily,
                            maxLines = 1,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends a dynamic purchase-link action, then opens SubPurchaseActivity with pageType
     * "onboarding" and a slide transition, then logs the click to both analytics services. Any
     * exception stops the remaining steps.
     */
    private fun purchase() {
        try {

            sendBiAction(
                articleUrl,
                articleId,
                Utils.BI_ACTION_PURCHASE_LINK_TYPE,
                buttonTitle,
                false,
                true
            )

            val intent = Intent(this, SubPurchaseActivity::class.java)
            intent.putExtra("pageType", "onboarding")
            startActivity(intent)

            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)

            Utils.sendAnalyticsEvent(
                this,
                "Purchase",
                "Onboarding End Button Click",
                null
            )
            Utils.sendFirebaseAnalyticsEvent(
                this,
                "purchase_event",
                "Purchase",
                "Onboarding End Button Click",
                null
            )

        } catch (e: Exception) {
        }
    }


    companion object {

        /**
         * Fraction of the screen width used for the start-screen image.
         */
        private val PIRATE_IMG_WIDTH = 0.533f
    }
}

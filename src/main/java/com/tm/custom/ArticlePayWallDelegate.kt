/*
 * Builds the closed-article paywall from a JSON map read from MainController, then sends one
 * analytics event. initializeView parses the map once and passes it to each setter in turn:
 * background and panel sizing, the monthly and yearly offer texts, the title, and the click
 * handlers. The buy handlers read product ids from that same map only when tapped. If parsing or
 * any setter throws, the error is logged and the method returns before the analytics event. The
 * buy buttons cast the host activity to PurchasesUpdatedListener, and each analytics call casts it
 * to BottomMenuLayoutActivity.
 */
package com.tm.custom

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evmevex.R
import com.tm.activities.BottomMenuLayoutActivity
import com.tm.activities.LoginActivity
import com.tm.activities.SettingsActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.fragments.settings.TermsFragment
import com.tm.util.JSONParserUtil
import com.tm.util.PurchaseUtil
import com.tm.util.Utils
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

object ArticlePayWallDelegate {

    private val TAG = ArticlePayWallDelegate::class.simpleName
    /**
     * Keys into the parsed map: the PRODUCT keys give ids passed to PurchaseUtil, the OFFER keys
     * give button texts, and TITLE gives the heading.
     */
    private const val PRODUCT_MONTHLY = "product1"
    private const val PRODUCT_YEARLY = "product2"
    private const val OFFER_MONTHLY = "offer1"
    private const val OFFER_YEARLY = "offer2"
    private const val TITLE = "title"
    val layoutResId: Int
        get() = R.layout.close_article_layout_2021

    fun initializeView(activity: Activity, payWall: View, articleId: String?) {
        // Declared outside the try so the analytics block below can read it.
        val purchaseValues: HashMap<String, String>?
        try {
            purchaseValues =
                JSONParserUtil.getMapFromJson(MainController.getInstance().closedArticleStateSpecialJson)
            setSizesAndBg(activity, payWall)
            // The !! throws when the parser yields null; the catch then logs it, and no setter or
            // analytics call runs.
            setMonthlyOfferDetails(activity, payWall, purchaseValues!!)
            setYearlyOfferDetails(activity, payWall, purchaseValues)
            // The setters run in order, so an exception in one leaves every later one unapplied.
            setTitle(payWall, purchaseValues)
            setOnClick(activity, payWall, purchaseValues, articleId)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            // Returning here skips the purchase-conditions analytics event.
            return
        }

        try {
            // This default label is replaced only when the map holds a non-blank "product" value.
            var product: String? = "android-native-subscription"
            // Trimming every char up to space treats whitespace-only values as blank, so "  "
            // keeps the default label.
            if (purchaseValues?.get("product") != null
                && purchaseValues["product"]!!.trim { it <= ' ' } != ""
            )
                product = purchaseValues?.get("product")

            // If the activity is not a BottomMenuLayoutActivity, the cast throws and the empty
            // catch drops the event without affecting the shown view.
            AnalyticsHub.getInstance()?.action(
                null, null, Utils.BI_ACTION_PURCHASE_CONDITIONS_TYPE,
                null,
                articleId, null, null, null, null,
                product, "closed article vertical", "Marketing",
                null, null, null, null, null,
                (activity as BottomMenuLayoutActivity).pageType, null, null, 243
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The background panel gets a third of the screen height, and the rest panel gets the width
     * times 1.245, rounded. For a 1080x2400 screen, that gives heights of 800 and 1345 (from
     * 1344.6).
     */
    private fun setSizesAndBg(activity: Activity, payWall: View) {
        val displayMetrics = activity.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels / 3

        val view = payWall.findViewById<View>(R.id.article_page_close_bg_layout)
        val outValue = TypedValue()
        // Resolves the theme attribute to a drawable resource id; true makes it follow attribute
        // references to the final resource.
        activity.theme.resolveAttribute(
            R.attr.newCloseArticleBgDrawable,
            outValue,
            true
        )
        // Glide loads the drawable asynchronously, so the background is set later, in the
        // callback, after the height changes below. Errors when assigning it are ignored.
        Glide.with(activity)
            .load(outValue.resourceId)
            .into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    try {
                        view.background = resource
                    } catch (ignored: Exception) {
                    }
                }
            })


        // The cast requires a RelativeLayout parent; a ClassCastException goes up to
        // initializeView's catch.
        var param = view.layoutParams as RelativeLayout.LayoutParams
        param.height = height
        view.layoutParams = param

        val view2 = payWall.findViewById<View>(R.id.article_page_close_rest_layout)
        param = view2.layoutParams as RelativeLayout.LayoutParams
        param.height = (width * 1.245f).roundToInt()
        view2.layoutParams = param
    }

    /**
     * A missing OFFER_MONTHLY entry hides the text view, but an empty string is still shown as
     * empty text.
     */
    private fun setMonthlyOfferDetails(
        activity: Activity,
        payWall: View,
        purchaseValues: HashMap<String, String>
    ) {
        val offerText = payWall.findViewById<TextView>(R.id.article_page_close_monthly_button_text)
        val offerPrice =
            payWall.findViewById<TextView>(R.id.article_page_close_monthly_button_price)
        val text = purchaseValues[OFFER_MONTHLY]
        if (text != null) {
            offerText?.text = text

        } else
            offerText?.visibility = View.GONE
    }


    /**
     * Same rule as the monthly offer, keyed by OFFER_YEARLY.
     */
    private fun setYearlyOfferDetails(
        activity: Activity,
        payWall: View,
        purchaseValues: HashMap<String, String>
    ) {
        val offerText = payWall.findViewById<TextView>(R.id.article_page_close_yearly_button_text)
        val offerPrice = payWall.findViewById<TextView>(R.id.article_page_close_yearly_button_price)
        val text = purchaseValues[OFFER_YEARLY]
        if (text != null) {
            offerText?.text = text

        } else
            offerText?.visibility = View.GONE
    }

    private fun setTitle(payWall: View, purchaseValues: HashMap<String, String>) {
        val title = purchaseValues[TITLE]
        // A missing or empty title leaves the layout's own text in place.
        if (title != null && title.isNotEmpty()) {
            payWall.findViewById<TextView>(R.id.purchase_title)?.text = title
        }
    }

    private fun setOnClick(
        activity: Activity, payWall: View, purchaseValues: HashMap<String, String>,
        articleId: String?
    ) {
        val outValue = TypedValue()

        // The product id is looked up at tap time; a missing key passes null to PurchaseUtil.
        payWall.findViewById<View>(R.id.article_page_close_year_buy_button)?.setOnClickListener {
            PurchaseUtil.purchaseProduct(
                purchaseValues[PRODUCT_YEARLY],
                activity as PurchasesUpdatedListener, null
            )
        }
        payWall.findViewById<View>(R.id.article_page_close_month_buy_button)?.setOnClickListener {
            PurchaseUtil.purchaseProduct(
                purchaseValues[PRODUCT_MONTHLY],
                activity as PurchasesUpdatedListener, null
            )
        }
        // Opens SettingsActivity and names the fragment to load through the loadFragmentClassName
        // extra.
        payWall.findViewById<Button>(R.id.button_terms)?.setOnClickListener {
            val intent = Intent(activity, SettingsActivity::class.java)
            intent.putExtra(
                "loadFragmentClassName",
                TermsFragment::class.qualifiedName
            )
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        }

        // Log In
        val loginText = activity.getString(R.string.new_article_lock_login_text)
        val spannableString = SpannableStringBuilder(loginText)
        // The clickable part of the text starts at a fixed offset
        val paymentStringStart = 12
        // The span runs from the fixed offset to the end of the string. The localized string must
        // have at least 12 characters, or setSpan throws and initializeView logs the error and
        // stops.
        val paymentStringEnd = loginText.length
        spannableString.setSpan(
            UnderlineSpan(),
            paymentStringStart,
            paymentStringEnd,
            0
        )
        // Sends the login analytics event first, then always opens LoginActivity, even when the
        // event fails.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        AnalyticsHub.getInstance()?.action(
                            null, null,
                            Utils.BI_ACTION_PURCHASE_LOGIN_TYPE,
                            null, articleId, null, null, null,
                            activity.getString(R.string.new_article_lock_login_text),
                            purchaseValues[PRODUCT_MONTHLY], "closed article vertical",
                            "Marketing", null,
                            null, null, null, null,
                            (activity as BottomMenuLayoutActivity).pageType, null, null, 243
                        )
                    } catch (ignored: Exception) {
                    }
                    val loginIntent = Intent(activity, LoginActivity::class.java)
                    activity.startActivity(loginIntent)
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }, paymentStringStart, paymentStringEnd, 0
        )
        // Reuses outValue, which is still unused in this method, to resolve the link color from
        // the theme.
        activity.theme.resolveAttribute(
            R.attr.purchaseLinkColor,
            outValue,
            true
        )
        val color = Utils.getColor(activity, outValue.resourceId)
        // Colors the same range as the underline and the click span, so the whole link looks one
        // way.
        spannableString.setSpan(
            ForegroundColorSpan(color),
            paymentStringStart, paymentStringEnd, 0
        )

        payWall.findViewById<TextView>(R.id.article_page_close_login_layout_upper_text).apply {
            text = spannableString
            // A LinkMovementMethod is needed for the ClickableSpan to get taps; without it the
            // text shows but does nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }

        payWall.findViewById<TextView>(R.id.article_page_close_conditions).apply {
            setOnClickListener {
                try {
                    AnalyticsHub.getInstance()?.action(
                        null, null,
                        Utils.BI_ACTION_PURCHASE_CONDITIONS_TYPE,
                        null, null, null, null, null,
                        activity.getString(R.string.clickable_terms),
                        purchaseValues[PRODUCT_MONTHLY], "closed article vertical",
                        "Marketing", null,
                        null, null, null, null,
                        (activity as BottomMenuLayoutActivity).pageType, null, null, 243
                    )
                } catch (ignored: Exception) {
                }
                try {
                    // The literal class name matches TermsFragment's qualified name used by the
                    // terms button, so both routes load the same fragment. Any failure to start
                    // the activity is swallowed.
                    val i = Intent(activity, SettingsActivity::class.java)
                    i.putExtra(
                        "loadFragmentClassName",
                        "com.tm.fragments.settings.TermsFragment"
                    )
                    activity.startActivity(i)
                    activity.overridePendingTransition(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out
                    )
                } catch (e: Exception) {
                }
            }
        }
    }
}

package com.renvevik.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.objects.BiData
import com.renvevik.ui.PurchaseBox
import com.renvevik.util.JSONParserUtil
import com.renvevik.util.Utils
import org.json.JSONObject

/**
 * Billing results arrive through onPurchasesUpdated.
 */
class PurchaseActivity : GlobalActivity(), PurchasesUpdatedListener {
    private var fromCloseArticle = false
    var articleId: String? = null
    var articleUrl: String? = null
    private var biData: BiData? = null
    private val pgType = "Promotions"
    var actionOfPurchase = ""

    /**
     * Read once when the activity is constructed, so a value written to preferences later in this
     * activity's life is not seen by onResume.
     */
    private val resubscribeExpires: String? = Preferences.getInstance().getStringPreference("resubscribeExpires", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        try {
            // A missing extras bundle throws here and is swallowed, leaving the previous flag and
            // both article fields unchanged, so the page still opens with null article data.
            fromCloseArticle = intent.extras!!.getBoolean("fromCloseArticle")
            articleId = intent.extras!!.getString("articleId")
            articleUrl = intent.extras!!.getString("articleUrl")
        }
        catch (e: Exception) {
        }

        // Written on every creation, so a launch not from the close-article page resets an earlier
        // true to false.
        Preferences.getInstance().setBooleanPreference("purchasePageRedirected", fromCloseArticle)
        // Parsed separately from biData below, so a failure in one leaves the other usable.
        val purchasePageValues = JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("purchasePageValues"))
        try {
            // Falls back to "{}" when nothing is stored; a parse failure leaves biData null and
            // the BI calls then send null payloads.
            biData = Utils.getBiDataFromJson(this, JSONObject(Preferences.getInstance().getStringPreference("purchasePageValues", "{}")), null)
        }
        catch (e: Exception) {
        }

        setContent {
            PurchaseBox(this, purchasePageValues, articleId, articleUrl, biData)
        }
        // Sent on every onCreate, including when the system recreates the activity.
        sendBiImpression()
    }

    private fun sendBiImpression() {
        try {
            if (Utils.isDynamicBi()) {
                // The dynamic impression carries no action payload and uses the "Article" page
                // type even without an article.
                Utils.sendDynamicBiAction(biData?.bidataJson, null, "Article", null, articleId, true)
            }
            else {
                AnalyticsHub.getInstance()?.impression(null, null, articleId, null, null, null, Utils.BI_FEATURE_ARTICLE_PURCHASE_VERTICAL, "Marketing", null, null, null, null, "Article", null, null, null, null, null, null)
            }
        }
        catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // A Google buyer closes the page even when not logged in; other users need both a login
        // and a product.
        if ((Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct()) || Preferences.getInstance().isGoogleBuyer) {
            // The user already has access; close unless a resubscription expiry is stored
            try {
                // A blank expiry counts as absent.
                if (resubscribeExpires.isNullOrBlank()) {
                    finish()
                }
            }
            catch (t: Exception) {
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        try {
            // Set before the result is handled, so it is recorded even when the purchase fails or
            // is cancelled.
            Preferences.getInstance().setBooleanPreference("loginPageRedirected", true)
            Utils.onPurchaseResult(this, billingResult.responseCode, purchases)
            sendBiActionAfterPurchase(billingResult)
            val intent = intent
            val extras = intent.extras
            // Defaults to false when extras are missing, so the resubscribe timer is only updated
            // for launches that explicitly set the flag.
            val resubscribeAction = extras?.getBoolean("isResubscribe") ?: false
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (resubscribeAction) {
                    // The resubscribe timer and the podcast flag change only on a successful
                    // billing result.
                    Utils.updateResubscribePayedTimer()
                }
                Preferences.getInstance().setBooleanPreference("playPodcastForNewPayers", true)
            }
            // Closes only when the launcher passed "forceClose"; otherwise the page stays open
            // after any billing result, including success and cancel.
            if (extras != null && extras.getBoolean("forceClose")) {
                finish()
            }
        }
        catch (t: Exception) {
        }
    }

    private fun sendBiActionAfterPurchase(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val bidata = biData?.bidataJson
            // Any value other than "2a", including the initial empty string, selects the 1a action
            // payload.
            val bidataAction = if (actionOfPurchase == "2a") biData?.bidataAction2aJson else biData?.bidataAction1aJson
            // Always takes the dynamic BI path, whatever isDynamicBi returns, with the
            // "Promotions" page type.
            Utils.sendDynamicBiAction(bidata, bidataAction, pgType, articleUrl, articleId, false)
        }
    }
}

/*
 * Shows a monthly and a yearly subscription offer whose title, offer texts and product ids come
 * from a JSON string held by MainController, parsed into a string map. onCreate reads the intent
 * extras, writes a redirect flag and an optional click counter to Preferences, fills the views,
 * and may forward straight to PurchaseActivity. Each payment button sends an analytics event and
 * then starts a purchase through PurchaseUtil. The billing library answers through
 * onPurchasesUpdated, which sends a follow-up event chosen by actionOfPurchase and passes the
 * result to Utils.
 */
package com.tm.activities

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.evmevex.R
import com.evmevex.databinding.ActivitySubPurchaseBinding
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.fragments.settings.TermsFragment
import com.tm.objects.BiData
import com.tm.util.JSONParserUtil
import com.tm.util.PurchaseUtil
import com.tm.util.Utils
import org.json.JSONObject

class SubPurchaseActivity : BottomMenuLayoutActivity(), PurchasesUpdatedListener {

    /**
     * Keys looked up in purchaseValues: the offer keys hold display text, and the product keys
     * hold the id passed to PurchaseUtil.purchaseProduct.
     */
    companion object {
        private val TAG = SubPurchaseActivity::class.java.simpleName
        private const val TITLE = "title"
        private const val OFFER_MONTHLY = "offer1"
        private const val PRODUCT_MONTHLY = "product1"
        private const val OFFER_YEARLY = "offer2"
        private const val PRODUCT_YEARLY = "product2"
    }

    private lateinit var binding: ActivitySubPurchaseBinding
    /**
     * Starts empty, so every lookup finds nothing until onCreate replaces it with the parsed map.
     * If parsing throws, it stays empty.
     */
    private var purchaseValues: HashMap<String, String>? = HashMap()
    private val pgType: String = "Promotions"
    var articleId: String? = null
    var articleUrl: String? = null
    /**
     * Set only when the JSON parse near the end of onCreate succeeds. Every read sits inside a
     * try/catch, so if it is unset only that analytics call is dropped.
     */
    private lateinit var biData: BiData
    /**
     * The monthly button sets "1a" and the yearly button sets "2a". sendBiActionAfterPurchase
     * picks the 2a payload only for "2a", so the initial empty string falls back to 1a.
     */
    var actionOfPurchase = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBoolean returns false when the key alone is absent, so this is null only when the
        // intent has no extras. In that case the !! on the next line throws before any preference
        // is written.
        val fromCloseArticle = intent?.extras?.getBoolean("fromCloseArticle")
        articleId = intent?.extras!!.getString("articleId")
        articleUrl = intent?.extras!!.getString("articleUrl")
        Preferences.getInstance()
            .setBooleanPreference("purchasePageRedirected", fromCloseArticle!!)

        this.binding = ActivitySubPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // Counts each creation of this screen while the special-offer preference is "true" in
            // any letter case; for example, a stored 0 becomes 1.
            if (Preferences.getInstance().getStringPreference(
                    "purchaseSpecailOfferOn", "false"
                ).equals("true", true)
            ) {
                val clicks: Int = Preferences.getInstance()
                    .getIntPreference(
                        "purchaseClickCounter",
                        0
                    )
                Preferences.getInstance().setIntPreference("purchaseClickCounter", clicks + 1)
            }
            // This shares a try with the counter code, so a failure there also skips parsing. The
            // screen then keeps default texts, and the payment buttons start no purchase.
            purchaseValues = JSONParserUtil
                .getMapFromJson(MainController.getInstance().closedArticleStateSpecialJson)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }

        // Resolves the theme's headerBackDrawable attribute to a resource id for the toolbar icon.
        // Tapping it goes through onBackPressed to get the slide-out animation.
        val tv = TypedValue()
        theme?.resolveAttribute(R.attr.headerBackDrawable, tv, true)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, tv.resourceId)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        initializeView()

        // Forwards the same extras plus pageType to PurchaseActivity. finish() does not end
        // onCreate, so the impression block below still runs.
        if(Utils.isCompose()){
            val purchaseScreenIntent = Intent(this, PurchaseActivity::class.java)
            purchaseScreenIntent.putExtra("pageType", pageType)
            purchaseScreenIntent.putExtra("articleId", articleId)
            purchaseScreenIntent.putExtra("articleUrl", articleUrl)
            purchaseScreenIntent.putExtra("fromCloseArticle", intent.extras!!.getBoolean("fromCloseArticle"))

            startActivity(purchaseScreenIntent)
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            finish()
        }

        // Builds biData from the same JSON the map came from, then sends the impression. Any
        // failure silently skips both.
        try {
            val purchaseMap = JSONObject(MainController.getInstance().closedArticleStateSpecialJson)
            biData = Utils.getBiDataFromJson(this, purchaseMap, null)
            sendBiImpression()
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again when returning from LoginActivity or the billing flow. A logged-in user with
        // a product, or a Google buyer, is taken off this screen.
        if((Preferences.getInstance().isLoggedIn()
                && Preferences.getInstance().hasProduct())
            || Preferences.getInstance().isGoogleBuyer()
        ){
            onBackPressed()
        }
    }

    /**
     * The transition override follows finish() so that it applies to this closing activity.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    /**
     * Each setter reads purchaseValues, so this must run after the map is parsed in onCreate.
     */
    private fun initializeView() {
        setTitle()
        setMonthlyOfferDetails()
        setYearlyOfferDetails()
        setOnClick()
    }

    private fun setTitle() {
        // An empty or missing title keeps the layout's default text.
        purchaseValues?.get(TITLE)?.let {
            if (it.isNotEmpty()) {
                binding.pageTitle.text = it
            }
        }
    }

    private fun setMonthlyOfferDetails() {
        binding.optionMonthly.paymentType.text = getString(R.string.monthly_option)
        // Only the monthly banner is hidden; the yearly banner keeps its layout visibility.
        binding.optionMonthly.bannerImage.visibility = View.INVISIBLE

        // A missing offer hides the description with INVISIBLE, so its space stays in the layout.
        purchaseValues?.get(OFFER_MONTHLY)?.let {
            binding.optionMonthly.offerDescription.text = it
        } ?: run {
            binding.optionMonthly.offerDescription.visibility = View.INVISIBLE
        }
    }

    private fun setYearlyOfferDetails() {
        binding.optionYearly.paymentType.text = getString(R.string.yearly_option)
        purchaseValues?.get(OFFER_YEARLY)?.let {
            binding.optionYearly.offerDescription.text = it
        } ?: run {
            binding.optionYearly.offerDescription.visibility = View.INVISIBLE
        }
    }

    private fun setOnClick() {
        // The analytics call is wrapped separately, so a failure there still opens LoginActivity.
        // The label joins the two string resources.
        binding.buttonLogin.setOnClickListener {
            try {
                AnalyticsHub.getInstance()?.action(
                    actionType = Utils.BI_ACTION_PURCHASE_LINK_TYPE,
                    pgType = pgType,
                    articleId = articleId,
                    postId = Utils.BI_FEATURE_ARTICLE_PURCHASE_SIDE_BY_SIDE,
                    label = "${getString(R.string.already_registered)}${getString(R.string.login_underlined)}",
                    feature = "Marketing",
                    src = articleUrl,
                    campaignId = 243
                )
            } catch (_: Exception) {
            }

            this.startActivity(Intent(this, LoginActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        // The event is sent before the purchase starts. If purchaseProduct throws, the early
        // return leaves actionOfPurchase unchanged. If the product key is missing, nothing is
        // sent, yet actionOfPurchase still becomes "1a".
        binding.optionMonthly.buttonPayment.setOnClickListener {
            try {
                purchaseValues?.get(PRODUCT_MONTHLY)?.let {
                        try {
                            sendBuyButtonClickBiAction(
                                articleUrl,
                                getString(R.string.purchase),
                                articleId,
                                it,
                                biData.bidataJson,
                                biData.bidataAction1Json
                            )
                        }catch (_: Exception){}
                        try {
                            PurchaseUtil.purchaseProduct(it, this, null)
                        }catch (e: Exception) {
                            Log.e(TAG, e.message, e)
                            return@setOnClickListener
                        }
                    }
                actionOfPurchase = "1a"
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }

        // Mirrors the monthly button, using bidataAction2Json and recording "2a".
        binding.optionYearly.buttonPayment.setOnClickListener {
            try {
                purchaseValues?.get(PRODUCT_YEARLY)?.let {
                        try {
                            sendBuyButtonClickBiAction(
                                articleUrl,
                                getString(R.string.purchase),
                                articleId,
                                it,
                                biData.bidataJson,
                                biData.bidataAction2Json
                            )
                        }catch (_: Exception){}
                        try {
                            PurchaseUtil.purchaseProduct(it, this, null)
                        }catch (e: Exception) {
                            Log.e(TAG, e.message, e)
                            return@setOnClickListener
                        }
                    }
                actionOfPurchase = "2a"
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }

        // Opens SettingsActivity and names the fragment to show by its qualified class name in an
        // extra.
        binding.buttonTerms.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            intent.putExtra("loadFragmentClassName", TermsFragment::class.qualifiedName)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        }
    }

    /**
     * The follow-up event goes out first; Utils.onPurchaseResult then gets the response code and
     * the purchase list, which may be null.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        sendBiActionAfterPurchase(billingResult)
        Utils.onPurchaseResult(this@SubPurchaseActivity, billingResult.responseCode, purchases)
    }

    private fun sendBiActionAfterPurchase(billingResult: BillingResult) {
        // Only an OK response sends the follow-up event; cancelled or failed purchases send
        // nothing here.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            try {
                Utils.sendDynamicBiAction(biData.bidataJson,
                    if(actionOfPurchase == "2a") biData.bidataAction2aJson else biData.bidataAction1aJson,
                    pgType, articleUrl, articleId, false)
            } catch (_: Exception) {}
        }
    }

    fun sendBuyButtonClickBiAction(
        url: String?, buttonText: String?,
        articleId: String?, product: String?, biData: String?, biDataAction: String?
    ) {
        try {
            // In dynamic mode the event comes from the JSON payload strings. Otherwise a fixed
            // AnalyticsHub event is built, with the product id as productList.
            if (Utils.isDynamicBi()){
                Utils.sendDynamicBiAction(biData, biDataAction, pgType, url, articleId, false)
            } else {
                AnalyticsHub.getInstance()?.action(
                    actionType = Utils.BI_ACTION_PURCHASE_LINK_TYPE,
                    pgType = pgType,
                    articleId = articleId,
                    postId = Utils.BI_FEATURE_ARTICLE_PURCHASE_SIDE_BY_SIDE,
                    label = buttonText,
                    feature = "Marketing",
                    productList = product,
                    src = url,
                    campaignId = 243
                )
            }
        } catch (_: Exception) {
        }
    }

    private fun sendBiImpression() {
        try {
            // The impression goes out only in dynamic mode. The last argument is true here, while
            // the click and purchase calls pass false.
            if (Utils.isDynamicBi()){
                Utils.sendDynamicBiAction(biData.bidataJson, null, pgType, articleUrl, articleId, true)
            }
        } catch (_: Exception) {}
    }
}

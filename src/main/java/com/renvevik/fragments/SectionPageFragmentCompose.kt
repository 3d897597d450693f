/*
 * Hosts one news section page as a fragment whose whole UI is a ComposeView rendering
 * SectionFragment, fed by four fragment-scoped view models and by Compose state flags that the
 * fragment flips from its lifecycle callbacks. Each time the view is created, setup reads the
 * section URL, name and layout flags from saved state or from arguments, derives a top margin, and
 * decides whether the home-page limited offer banner is shown. Each onResume updates connectivity
 * flags on the host activity, records visit times, sends analytics, and pushes a new timestamp
 * that forces the content to recompose. Tapping a finance row opens FinanceMainActivity with
 * resource ids chosen by asset type, and the banner button sends a BI action and then starts a
 * purchase.
 */
package com.renvevik.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.gson.reflect.TypeToken
import com.obradex.R
import com.renvevik.activities.FinanceMainActivity
import com.renvevik.activities.GlobalActivity
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.custom.FirebaseAnalyticsCustomParams
import com.renvevik.fragments.main.SectionPagerFragment
import com.renvevik.interfaces.DataGetterListener
import com.renvevik.interfaces.FinanceFragmentLink
import com.renvevik.objects.Article
import com.renvevik.objects.BiData
import com.renvevik.objects.finance.FinanceAsset
import com.renvevik.ui.SectionFragment
import com.renvevik.util.DataUtil
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.BingeViewModel
import com.renvevik.viewmodel.FinanceViewModel
import com.renvevik.viewmodel.GetArticlesViewModel
import com.renvevik.viewmodel.MySectionViewModel
import java.io.Serializable
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date

class SectionPageFragmentCompose(pager: SectionPagerFragment? = null) : Fragment(),
    DataGetterListener,FinanceFragmentLink {

    //region ##### Params #####
    private var isCreated = false
    /**
     * Section feed URL; while it is null the Compose content draws nothing, and
     * checkSectionForLastVisited does nothing.
     */
    private var secUrl: String? = null
    var name: String? = null
    private var isSeperatedSection: Boolean = false
    private var isHp: Boolean = false
    /**
     * Set true in onResume and false in onPause, and saved under the "isVisible" key; this is
     * separate from the Fragment's own isVisible().
     */
    var isVisble: Boolean = false
    @JvmField
    var allBingeArticlesRead = false
    var loggedInFromRlist = false
    /**
     * Set true in onResume when the user is logged in after a login started from this page
     * (loggedInFromRlist).
     */
    var loginReturned: MutableState<Boolean> = mutableStateOf(false)
    val pagerFragment: SectionPagerFragment? = pager
    /**
     * Shared with the composable: setLimitedOfferBanner may turn it on, and onResume always turns
     * it off for payers.
     */
    var showLimitedOfferBanner : MutableState<Boolean> = mutableStateOf(false)
    /**
     * Only ever set to true here; scrollToTop writes it and this class never sets it back to
     * false.
     */
    val scrollToTopState : MutableState<Boolean> = mutableStateOf(false)
    @JvmField
    var fullBingeArticles : ArrayList<Article> = ArrayList()

    private var headerLayout: RelativeLayout? = null

    /**
     * The four view models are scoped to this fragment through viewModels(), so they survive
     * configuration changes but not the removal of the fragment.
     */
    val getArticlesViewModel: GetArticlesViewModel by viewModels()
    val bingeViewModel: BingeViewModel by viewModels()
    val mySectionViewModel: MySectionViewModel by viewModels()
    val financeViewModel: FinanceViewModel by viewModels()

    private var ctx: Context? = null
    /**
     * Starts as an empty string and receives a new ISO-8601 instant on every onResume; the Compose
     * content observes it only so that each resume triggers a recomposition.
     */
    private val composeLiveData = MutableLiveData("")
    /**
     * Stays 0 for the home page and for separated sections; otherwise it holds the status bar
     * height plus the header height.
     */
    private var topMargin: Int = 0
    private var limitedOfferObject: LimitedOfferObject? = null
    /**
     * Passed into SectionFragment; onResume sets it true when a payer comes back from a login page
     * redirect.
     */
    private var refreshData : MutableState<Boolean> = mutableStateOf(false)
    /**
     * Read from the "purchaseElementType" preference in setLimitedOfferBanner and used both for
     * the banner eligibility check and for the purchase call.
     */
    private var productId: String? = ""

    companion object {
        private val TAG = SectionPageFragmentCompose::class.java.name
    }
    //endregion

    //region ##### Implemented Methods #####
    private fun initFragmentFromBundle() {
        try {
            // The arguments are required; if the fragment has none, requireArguments throws and
            // the empty catch leaves every field at its default.
            ctx = activity
            secUrl = requireArguments().getString("url")
            name = requireArguments().getString("name")
            isHp = requireArguments().getBoolean("isHp")
            isSeperatedSection = requireArguments().getBoolean("seperated")
            // Example: a 63 px status bar and a 2000 px screen with a ratio of 0.08 give 63 +
            // round(160) = 223 px.
            if (!isHp && !isSeperatedSection) {
                topMargin =
                    Utils.getStatusBarHeight(ctx) + Math.round(Utils.getScreenHeight(activity) * GlobalActivity.HEADER_HEIGHT_RATIO)
            }
        } catch (e: Exception) {
        }
    }

    private fun initFragmentFromSavedInstance(savedInstanceState: Bundle) {
        try {
            // Logging is wrapped on its own so that a failure there cannot stop the restore below.
            NewSsoUtil.sendKibanaLogRequest(requireContext(), "INFO", "SectionPageFragmentCompose : initFragmentFromSavedInstance start")
        } catch (e: Exception) {
        }
        try {
            ctx = activity
            secUrl = savedInstanceState.getString("url")
            name = savedInstanceState.getString("name")
            isHp = savedInstanceState.getBoolean("isHp")
            // Only the saved-state path restores visibility; on a first creation from arguments it
            // keeps its default of false.
            isVisble = savedInstanceState.getBoolean("isVisible")
            isSeperatedSection = savedInstanceState.getBoolean("seperated")
            if (!isHp && !isSeperatedSection) {
                topMargin =
                    Utils.getStatusBarHeight(ctx) + Math.round(Utils.getScreenHeight(activity) * GlobalActivity.HEADER_HEIGHT_RATIO)
            }
        } catch (e: Exception) {
            try {
                NewSsoUtil.sendKibanaLogRequest(requireContext(), "INFO", "SectionPageFragmentCompose : initFragmentFromSavedInstance exception:${e.message}")
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(
        v_inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // Saved state wins over arguments; both paths fill the same fields under the same keys
            // that onSaveInstanceState writes.
            if (savedInstanceState != null) {
                initFragmentFromSavedInstance(savedInstanceState)
            } else {
                initFragmentFromBundle()
            }
        } catch (e: Exception) {
        }

        // Marked before the banner check and before the view is returned, so later visibility
        // changes can act on this page.
        isCreated = true
        //Check if the limited offer banner should be shown
        setLimitedOfferBanner()

        // The content lambda captures secUrl, topMargin, isHp and limitedOfferObject as they stand
        // now; recomposition driven by composeLiveData rereads the fields.
        return ComposeView(requireContext()).apply {
            setContent {
                if(secUrl != null){
                    val data = composeLiveData.observeAsState()
                    // The comparison itself has no effect; it exists so that the observed value is
                    // read inside composition.
                    if (data.value.equals("")){
                        // reading the value makes the content recompose whenever onResume updates it
                    }
                    // isVisible() here is the Fragment method at composition time, not the
                    // isVisble field; the two function references let the composable call back
                    // into this fragment.
                    SectionFragment(this@SectionPageFragmentCompose,secUrl!!, getArticlesViewModel,mySectionViewModel,financeViewModel, topMargin, isHp,isVisible(),refreshData,showLimitedOfferBanner, limitedOfferObject, ::actionLimitedOfferButton, ::onFinanceRowClick)
                }
            }
        }
    }

    /**
     * Public hook for callers outside this class, such as the pager.
     */
    fun scrollToTop(){
        scrollToTopState.value = true
    }

    //region ##### FINANCE ROW ######
    private fun onFinanceRowClick(financeAsset :FinanceAsset){
        // Unknown asset types match no branch and do nothing; any exception, such as a detached
        // fragment in requireContext, is swallowed.
        try {
            when(financeAsset.type){
                "stocks"->{
                    goToFinanceFragment(
                        "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_stockes) , R.array.finance_stocks_objects,
                        R.string.finance_stocks_feed_url_bs,
                        financeAsset.id,null)
                }
                "options"->{
                    goToFinanceFragment(
                        "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_options) , R.array.finance_quote_option_objects,
                        R.string.finance_quote_option_feed_url_bs,
                        financeAsset.id,null)
                }
                "exchange"->{
                    goToFinanceFragment(
                        "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_currency) , R.array.finance_quote_exchange_objects,
                        R.string.finance_quote_exchange_feed_url_bs,
                        financeAsset.id,null)
                }
                "bonds"->{
                    goToFinanceFragment(
                        "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_bonds) , R.array.finance_quote_bond_objects,
                        R.string.finance_quote_bond_feed_url_bs,
                        financeAsset.id,null)
                }
                "crypto"->{
                    // Crypto reuses the exchange title, fields and feed, so it opens exactly like
                    // "exchange".
                    goToFinanceFragment(
                        "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_currency) , R.array.finance_quote_exchange_objects,
                        R.string.finance_quote_exchange_feed_url_bs,
                        financeAsset.id,null)
                }
                "stock"->{
                    // Single stocks split on subType: a match with the foreign-stocks string uses
                    // the foreign field array; any other value, including null, uses the regular
                    // one, and both use the same feed.
                    if (financeAsset.subType.equals(requireContext().getString(R.string.finance_subtype_foreign_stocks))){
                        goToFinanceFragment(
                            "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_stockes) , R.array.finance_quote_stock_foreign_objects,
                            R.string.finance_quote_feed_url_bs,
                            financeAsset.id,null)
                    }else{
                        goToFinanceFragment(
                            "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_stockes) , R.array.finance_quote_stock_objects,
                            R.string.finance_quote_feed_url_bs,
                            financeAsset.id,null)
                    }
                }
                "indices"->{
                    // Indices split the same way: the bond-index subtype gets its own field array,
                    // and all indices share one feed URL.
                    if (financeAsset.subType.equals(requireContext().getString(R.string.finance_subtype_indice_bonds))){
                        goToFinanceFragment(
                            "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_indices) , R.array.finance_quote_indice_bond_objects,
                            R.string.finance_quote_indice_feed_url_bs,
                            financeAsset.id, null)
                    }else{
                        goToFinanceFragment(
                            "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_indices) , R.array.finance_quote_indice_objects,
                            R.string.finance_quote_indice_feed_url_bs,
                            financeAsset.id, null)
                    }
                }
                "mtf"->{
                    goToFinanceFragment(
                        "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_funds) , R.array.finance_quote_fund_objects,
                        R.string.finance_quote_fund_feed_url_bs,
                        financeAsset.id,null)
                }
                "etf"->{
                    goToFinanceFragment(
                        "com.renvevik.fragments.FinanceDataFragment",requireContext().getString(R.string.finance_section_name_etf) , R.array.finance_quote_etf_objects,
                        R.string.finance_quote_etf_feed_url_bs,
                        financeAsset.id,null)
                }
            }
        }catch (e: java.lang.Exception){}
    }

    override fun goToFinanceFragment(
        className: String?,
        name: String?,
        finObjId: Int?,
        feedUrlId: Int?,
        quoteId: String?,
        section: String?
    ) {
        try {
            val intent = Intent(requireContext(), FinanceMainActivity::class.java)
            intent.putExtra("loadFragmentClassName", className)
            intent.putExtra("name", name)
            // Casting the nullable Int ids to Serializable selects the putExtra overload that
            // accepts null; the receiver must read them back as Serializable extras.
            intent.putExtra("finObjectsArrayId", finObjId as Serializable?)
            intent.putExtra("feedUrlId", feedUrlId as Serializable?)
            intent.putExtra("quoteId", quoteId)
            startActivity(intent)
            // Runs after startActivity so that the slide animation applies to this transition.
            requireActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        } catch (e: Exception) {
        }
    }


    /**
     * When the page becomes visible, is not the home page and has already been created, it
     * recolours the header, if one is set, and the status bar.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean){
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisble = isVisibleToUser
        if( isVisibleToUser && !isHp && isCreated ){
            if( null != headerLayout ) {
                var typedValueToHeader = TypedValue()
                requireNotNull(ctx).theme.resolveAttribute(R.attr.sectionHeaderBgColor, typedValueToHeader, true)
                val backgroundResId = typedValueToHeader.resourceId
                requireNotNull(headerLayout!!).setBackgroundColor(resources.getColor(backgroundResId))
            }
            try {
                val window: Window = requireActivity().getWindow()
                // The system bar background flag must be set and translucency cleared for
                // statusBarColor to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                val colorResId = R.color.header_background_color
                window.statusBarColor = resources.getColor(colorResId)
            } catch (e: java.lang.Exception) {}
        }
    }

    override fun onResume() {
        super.onResume()
        if(activity is NewMainActivity){
            // Mirrors connectivity into the activity's states: offline both hides the bottom ad
            // and marks the app as disconnected.
            if (Utils.isOnline(requireContext())){
                (activity as NewMainActivity).isConnectedState.value = true
                (activity as NewMainActivity).showBottomAd.value = true
            }else{
                (activity as NewMainActivity).isConnectedState.value = false
                (activity as NewMainActivity).showBottomAd.value = false
            }
        }
        isVisble = true
        checkSectionForLastVisited()
        // A new value on each resume makes the observed state change, which recomposes
        // SectionFragment.
        composeLiveData.value = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
        // The flag is consumed, so loginReturned fires once per login started from this page.
        if (Preferences.getInstance().isLoggedIn && loggedInFromRlist){
            loginReturned.value = true
            loggedInFromRlist = false
        }
        val isLoginPageRedirect = Preferences.getInstance().getBooleanPreference("loginPageRedirected",false)
        // Payers never see the banner; a refresh is requested only if the stored
        // "loginPageRedirected" preference is true.
        if (Preferences.getInstance().isPayer){
            showLimitedOfferBanner.value = false
            if (isLoginPageRedirect){
                refreshData.value = true
            }
        }
        try {
            // The background flag is only cleared here; nothing in this method depends on its
            // value.
            if (MainController.getInstance().backFromBackGround) {
                MainController.getInstance().backFromBackGround = false
            }
            // Always true at this point, because it was set just above.
            if (isVisble) {
                // A set maavaronClosed flag suppresses one round of analytics and is cleared, so
                // the next resume reports again.
                if (MainController.getInstance().maavaronClosed) {
                    MainController.getInstance().maavaronClosed = false
                } else {
                    if (activity is NewMainActivity) {
                        // A resume that comes from a push also skips analytics once and clears
                        // isFromPush, so screen views are not counted on push arrivals.
                        if (!(activity as NewMainActivity).isFromPush) {
                            Utils.analyticsRegistration(requireActivity().getApplicationContext(), this.name, null, null)
                            // This bundle is filled but not passed to any call below.
                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalyticsCustomParams.Param.section_name, this.name)
                            bundle.putString(FirebaseAnalyticsCustomParams.Param.section_referral, "Click")
                            Utils.firebaseAnalyticsScreen(activity, this.name, this.secUrl)
                            Utils.chartBeatRegistration(activity, this.name, this.name)
                            try {
                                val section = Utils.getSectionUrlForBi(requireActivity().applicationContext, this.secUrl)
                                // Reports "Home" for the home page and "Section" otherwise, with
                                // the section path taken from the URL.
                                AnalyticsHub.getInstance()?.request(if(isHp) "Home" else "Section", section)
                            } catch (ignored: Exception) {
                            }
                        } else {
                            (activity as NewMainActivity).isFromPush = false
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
        // Only reloads binge data when articles have already been collected; an empty list skips
        // the call.
        if (this.fullBingeArticles != null && this.fullBingeArticles.isNotEmpty()){
            DataUtil.getBingeSectionData(this,secUrl,this.fullBingeArticles)
        }
    }
    override fun onPause() {
        super.onPause()
        // Cleared on pause so that state saved afterwards records the page as not visible.
        isVisble = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //send reading history when section article removed from view
        mySectionViewModel.sendReadingHistory(requireContext())
    }
    //endregion

    //region ##### Api Methods #####
    fun setHeaderName(name: String) {
        // Does nothing when the fragment was built without a pager, since the constructor argument
        // defaults to null.
        if (pagerFragment != null) pagerFragment!!.setSectionHeader(name)
    }

    /**
     * Null when there is no pager fragment.
     */
    fun getPager(): ViewPager2? = pagerFragment?.pager

    fun setTotalReadTime(time: Int) {
        // Forwards to the articles view model, so the value outlives view recreation.
        getArticlesViewModel.setBingeTotalReadTime(time)
    }
    fun setAllArticlesRead(){
        // One-way flag: nothing in this class resets it to false.
        allBingeArticlesRead = true
    }

    //endregion

    //region ##### Data Methods #####
    override fun onSuccess(result: Any) {
        TODO("Not yet implemented")
    }

    override fun onFail(er: Exception) {
        TODO("Not yet implemented")
    }
    //endregion

    //region ##### Logic Methods #####
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys must match those read in initFragmentFromSavedInstance; changing one without
        // the other silently loses that value on restore.
        outState.putBoolean("isVisible", isVisble)
        outState.putBoolean("isHp", isHp)
        outState.putBoolean("seperated", isSeperatedSection)
        outState.putString("url", secUrl)
        outState.putString("name", name)
    }

    /**
     * Restarts the host activity by relaunching its own intent with the clear-top, new-task and
     * no-animation flags.
     */
    private fun restartActivity() {
        try {
            NewSsoUtil.sendKibanaLogRequest(requireContext(), "INFO", "SectionPageFragmentCompose : RestartActivity")
        } catch (ignored: java.lang.Exception) {
        }
        try {
            val intent: Intent = requireActivity().intent
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            // Overriding the transition both before and after finish suppresses the close
            // animation, and the relaunch then starts without one.
            requireActivity().overridePendingTransition(0, 0)
            requireActivity().finish()
            requireActivity().overridePendingTransition(0, 0)
            startActivity(intent)
        } catch (ignored: java.lang.Exception) {
        }
    }

    private fun setLimitedOfferBanner() {
        try {
            // Banner texts are read first; if any of the three strings is missing, requireNotNull
            // throws, the catch ends the method, limitedOfferObject stays null, productId keeps
            // its old value and the banner is not shown.
            val stickyOn = Preferences.getInstance().getBooleanPreference("isSticky", false)
            val purchaseElementBoldText =
                Preferences.getInstance().getStringPreference("purchaseElementBoldText")
            val purchaseElementText =
                Preferences.getInstance().getStringPreference("purchaseElementText")
            val purchaseElementButtonText =
                Preferences.getInstance().getStringPreference("purchaseElementButtonText")
            limitedOfferObject = LimitedOfferObject(
                stickyOn,
                requireNotNull(purchaseElementBoldText),
                requireNotNull(purchaseElementText),
                requireNotNull(purchaseElementButtonText)
                )
            productId = Preferences.getInstance().getStringPreference("purchaseElementType")
            val runningTimes: Int = Preferences.getInstance().getIntPreference("runningTimes", 0)
            val displayInterval: Int = Preferences.getInstance().getIntPreference("displayInterval", 0)
            // A zero interval skips the check, which avoids a division by zero in the modulo
            // below.
            if (displayInterval != 0) {
                // Shown on every nth run: with displayInterval 3, runningTimes 6 passes and 7 does
                // not.
                val isDisplayOfferTime = runningTimes % displayInterval == 0
                // All conditions must hold: home page, a due run, the home-page switch on, no
                // owned product, not a Google buyer, and the product allowed for this user.
                if (isHp && isDisplayOfferTime && Preferences.getInstance().getBooleanPreference("limitedOfferHomePageOn", false)
                    && !Preferences.getInstance().hasProduct()
                    && !Preferences.getInstance().isGoogleBuyer() && Utils.displayAdvertToLoggedInUser(productId)
                ) {
                    showLimitedOfferBanner.value = true
                    // The TypeToken supplies the generic type for the stored JSON object; an
                    // impression action is then sent with its final flag set to true.
                    val typeOfBiDataObject = object : TypeToken<BiData?>() {}.type
                    val biData: BiData? = Preferences.getInstance().getObjectPreference("homepageLimitOfferBiData", typeOfBiDataObject) as BiData?
                    Utils.sendDynamicBiAction(biData?.bidataJson, null, null, null, null, true)
                }
            }
        } catch (ignored: Exception) {
        }
    }
    /**
     * Called from the composable when the banner button is pressed; analytics and purchase are
     * wrapped separately so a failure in one does not block the other.
     */
    private fun actionLimitedOfferButton(){
        try {
            val typeOfBiDataObject = object : TypeToken<BiData?>() {}.type
            val biData: BiData? = Preferences.getInstance().getObjectPreference("homepageLimitOfferBiData", typeOfBiDataObject) as BiData?
            Utils.sendDynamicBiAction(biData?.bidataJson,biData?.bidataAction1Json,null,null  ,null  ,false)
        } catch (ignored: Exception) {
        }
        try {
            // The host activity must implement PurchasesUpdatedListener; if it does not, the cast
            // throws and only the log line below runs.
            PurchaseUtil.purchaseProduct(productId, requireActivity() as PurchasesUpdatedListener, null)
        } catch (ignored: Exception) {
            Log.e("purchase","Failed to purchase")
        }
    }

    /**
     * Stores the current time in milliseconds for binge or most-popular sections, matched by
     * substring; a URL containing both matches binge only.
     */
    private fun checkSectionForLastVisited(){
        if(secUrl != null){
            if (secUrl!!.contains("/binge")){
                Preferences.getInstance().setLongPreference("lastBingeVisitedDate",Date().time)
            }else if (secUrl!!.contains("/most")){
                Preferences.getInstance().setLongPreference("lastMostPopularVisitedDate",Date().time)
            }
        }
    }

    //endregion
}

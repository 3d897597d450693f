/*
 * Shows one news section as a Compose screen inside a fragment. It reads the section URL, name and
 * flags from the arguments or from saved state, styles the host activity's shared header, and
 * passes view models and state holders into the SectionFragment composable. onResume writes a
 * fresh timestamp into composeLiveData so the composable is read again, and it also updates
 * connectivity state, records last-visit times and fires analytics. Finance rows tapped in the
 * composable are mapped by asset type to resource IDs and passed to FinanceMainActivity as intent
 * extras. A home-page limited-offer banner is decided when the view is created, and its button
 * sends a BI action and then starts a purchase.
 */
package com.tm.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.gson.reflect.TypeToken
import com.evmevex.R
import com.renvevik.fragments.LimitedOfferObject
import com.tm.activities.BottomMenuLayoutActivity
import com.tm.activities.FinanceMainActivity
import com.tm.activities.GlobalActivity
import com.tm.activities.MainActivity
import com.tm.activities.NewMainActivity
import com.tm.activities.SectionActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.custom.FirebaseAnalyticsCustomParams
import com.tm.data.model.FinanceViewModel
import com.tm.data.model.GetArticlesViewModel
import com.tm.data.model.MySectionViewModel
import com.tm.fragments.finance.FinanceDataFragment
import com.tm.fragments.main.SectionPagerFragment
import com.tm.interfaces.DataGetterListener
import com.renvevik.interfaces.FinanceFragmentLink
import com.tm.objects.Article
import com.tm.objects.BiData
import com.tm.objects.FinanceAsset
import com.tm.ui.SectionFragment
import com.tm.util.NewSsoUtil
import com.tm.util.PurchaseUtil
import com.tm.util.Utils
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the fragment manager uses on recreation; a recreated instance therefore has a null
 * pagerFragment, and setHeaderName then does nothing.
 */
class SectionPageFragmentCompose(
    val pagerFragment: SectionPagerFragment? = null
) : Fragment(), DataGetterListener, FinanceFragmentLink {
    /**
     * Section URL. While it is null, the ComposeView shows no content and
     * checkSectionForLastVisited returns early.
     */
    private var secUrl: String? = null
    private var backButton: View? = null
    /**
     * Set at the end of onCreateView, after headerLayout and backButton have been looked up;
     * setUserVisibleHint only restyles the header for non-home sections once this is true.
     */
    private var isCreated = false
    /**
     * Written by setUserVisibleHint, onResume (true) and onPause (false), and restored from saved
     * state. onCreateView reads it to pick the header styling, and its current value is passed
     * into SectionFragment as a plain Boolean, not as state.
     */
    var isVisble = false
    /**
     * Home-page flag. It selects the transparent header with the back button hidden, a zero top
     * margin, and the "Home"/"homepage" analytics labels, and it is required for the limited-offer
     * banner.
     */
    private var isHp = false
    /**
     * Set at the end of every onResume. Analytics run only when mainActivity is null or this is
     * already true, so under MainActivity the first resume is not tracked.
     */
    private var isResumedOnce = false
    @JvmField
    var allBingeArticlesRead = false
    /**
     * Stays 0 for the home page and for separated sections. Otherwise it is the status bar height
     * plus the rounded screen height times HEADER_HEIGHT_RATIO; with a 24 px status bar, a 2000 px
     * screen and a ratio of 0.1, that gives 24 + 200 = 224.
     */
    private var topMargin: Int = 0
    /**
     * viewModel and financeViewModel are scoped to this fragment, while mySectionViewModel is
     * scoped to the activity, so fragments of the same activity share one instance.
     */
    val viewModel by viewModels<GetArticlesViewModel>()
    val mySectionViewModel by activityViewModels<MySectionViewModel>()
    val financeViewModel by viewModels<FinanceViewModel>()
    var name: String? = null
    private var headerLayout: RelativeLayout? = null
    private var limitedOfferObject: LimitedOfferObject? = null
    private var productId = ""
    /**
     * refreshData and showLimitedOfferBanner are Compose state objects handed to SectionFragment
     * by reference, so writes from onResume and setLimitedOfferBanner reach the composable without
     * rebuilding the view.
     */
    private var refreshData = mutableStateOf(false)
    private var showLimitedOfferBanner = mutableStateOf(false)
    /**
     * When onResume finds the user logged in and this flag set, it sets loginReturned to true and
     * clears the flag, so the signal fires once per login round trip.
     */
    var loggedInFromRlist = false
    var loginReturned = mutableStateOf(false)
    /**
     * Starts as an empty string; onResume replaces it with an ISO-8601 instant on each resume.
     */
    private val composeLiveData = MutableLiveData("")
    var sharedArticle: MutableState<Article?> = mutableStateOf(null)
    private var mainActivity: MainActivity? = null
    private var isSeperatedSection = false

    @JvmField
    var fullBingeArticles: ArrayList<Article> = arrayListOf()

    /**
     * Reads the "url", "name", "isHp" and "seperated" arguments and looks up the header from a
     * MainActivity or SectionActivity host. Under any other host, headerLayout and backButton stay
     * null and the later header code skips them through safe calls. Any exception, including one
     * from requireArguments when there are no arguments, is swallowed and leaves the remaining
     * fields at their defaults.
     */
    private fun initFragmentFromBundle() {
        try {
            secUrl = requireArguments().getString("url")
            name = requireArguments().getString("name")
            isHp = requireArguments().getBoolean("isHp")
            isSeperatedSection = requireArguments().getBoolean("seperated")
            if (activity is MainActivity) {
                mainActivity = activity as MainActivity
                headerLayout = mainActivity?.headerLayout
            } else if (requireActivity() is SectionActivity) {
                headerLayout = (requireActivity() as SectionActivity).headerLayout
            }
            headerLayout?.apply {
                backButton = findViewById(R.id.back)
            }
            // Home and separated sections draw their own top area, so only ordinary sections are
            // offset below the status bar and header.
            if (!isHp && !isSeperatedSection) {
                topMargin =
                    Utils.getStatusBarHeight(requireContext()) + Math.round((Utils.getScreenHeight(requireContext())) * GlobalActivity.HEADER_HEIGHT_RATIO)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Used when the system recreates the fragment. It restores the same fields as the bundle path,
     * and looks up the header and back button again.
     */
    private fun initFragmentFromSavedInstance(savedInstanceState: Bundle) {
        // Logging sits in its own try block so a failure to log cannot stop the fields from being
        // restored.
        try {
            NewSsoUtil.sendKibanaLogRequest(
                requireContext(),
                "INFO",
                "SectionPageFragmentCompose : initFragmentFromSavedInstance start"
            )
        } catch (_: Exception) {
        }
        try {
            secUrl = savedInstanceState.getString("url")
            name = savedInstanceState.getString("name")
            isHp = savedInstanceState.getBoolean("isHp")
            // Unlike the bundle path, this also restores isVisble, so a recreated page that was
            // showing styles its header in onCreateView.
            isVisble = savedInstanceState.getBoolean("isVisible")
            isSeperatedSection = savedInstanceState.getBoolean("seperated")
            if (activity is MainActivity) {
                mainActivity = activity as MainActivity
                headerLayout = mainActivity?.headerLayout
            } else if (requireActivity() is SectionActivity) {
                headerLayout = (requireActivity() as SectionActivity).headerLayout
            }
            headerLayout?.apply {
                backButton = findViewById(R.id.back)
            }
            if (!isHp && !isSeperatedSection) {
                topMargin =
                    Utils.getStatusBarHeight(requireContext()) + Math.round(
                        (Utils.getScreenHeight(
                            activity
                        ) * GlobalActivity.HEADER_HEIGHT_RATIO)
                    )
            }
        } catch (e: Exception) {
            // An exception here can leave some fields restored and later ones at their defaults;
            // only its message is logged.
            try {
                NewSsoUtil.sendKibanaLogRequest(
                    requireContext(),
                    "INFO",
                    "SectionPageFragmentCompose : initFragmentFromSavedInstance exception:" + e.message
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Order matters: the fields are filled first, then the header is styled, isCreated is set, the
     * back button is wired and the banner is decided. The ComposeView is built last, so its
     * content sees all of these.
     */
    override fun onCreateView(
        v_inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // Saved state takes precedence over the arguments when the system recreates the
            // fragment.
            if (savedInstanceState != null) {
                initFragmentFromSavedInstance(savedInstanceState)
            } else {

                initFragmentFromBundle()
            }
        } catch (e: Exception) {

        }

        // A visible home page shows the bottom ad through MainActivity, hides the back button,
        // makes the header transparent and hides the header background view. A visible non-home
        // page does the reverse.
        if (isHp) {
            if (isVisble) {
                mainActivity?.setBottomDfp()
                backButton?.visibility = View.GONE
                headerLayout!!.setBackgroundColor(resources.getColor(R.color.transparent))
                hideHeaderBackground()
            }
        } else if (isVisble) {
            activateHeaderBackground()
            headerLayout?.let {
                val typedValue = TypedValue()
                val theme = requireActivity().theme
                // With resolveRefs set to true, resourceId holds the color resource that the
                // sectionHeaderBgColor theme attribute points to, and that resource is then turned
                // into a color.
                theme.resolveAttribute(R.attr.sectionHeaderBgColor, typedValue, true)
                val resID = typedValue.resourceId
                it.setBackgroundColor(resources.getColor((resID)))
            }
            backButton?.visibility = View.VISIBLE

        }

        // Assumes the host is a SectionActivity whenever the "seperated" flag is set; the cast
        // throws otherwise, and nothing here catches it.
        if (isSeperatedSection) {
            val activity = requireActivity() as SectionActivity
            activity.setBottomDfp()
        }

        isCreated = true;

        setBackButton()

        // Runs before the view is returned, so limitedOfferObject and the banner state are already
        // set when the content is first composed.
        setLimitedOfferBanner()

        return ComposeView(requireContext()).apply {
            setContent {
                // If secUrl is null, the composable renders nothing.
                secUrl?.let {
                    // Reading the state recomposes the content whenever onResume updates it
                    val trigger = composeLiveData.observeAsState().value
                    if(!trigger.equals("")) {}
                        // Receives this fragment, the URL, the three view models and the layout
                        // flags; its two callbacks route back into actionLimitedOfferButton and
                        // onFinanceRowClick.
                        SectionFragment(this@SectionPageFragmentCompose,
                            it,
                            viewModel, mySectionViewModel, financeViewModel, topMargin, isHp,
                            isVisble,
                            refreshData,
                            showLimitedOfferBanner,
                            limitedOfferObject,
                            onLimitedOfferButton = { actionLimitedOfferButton() },
                            onFinanceRowClick = {
                                onFinanceRowClick(it)
                            }
                        )

                }
            }
        }
    }

    /**
     * Maps the asset's type string to a section title, a quote-objects array resource and a feed
     * URL resource, choosing the _bs feed variant when Utils.isBrightspot() is true. A null or
     * unmatched type does nothing, and exceptions are swallowed. For example, type "stock" with
     * the foreign-stocks subtype opens finance_quote_stock_foreign_objects with
     * finance_quote_feed_url.
     */
    internal fun onFinanceRowClick(financeAsset: FinanceAsset) {
        try {
            financeAsset.type?.let {
                when (financeAsset.type) {
                    "indices" -> {
                        // Bond indices and other indices share the title and the feed but use
                        // different object arrays.
                        if (financeAsset.subType == getString(R.string.finance_subtype_indice_bonds))
                            goToFinanceFragment(
                                FinanceDataFragment::class.java.name,
                                getString(R.string.finance_section_name_indices),
                                R.array.finance_quote_indice_bond_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_indice_feed_url_bs else R.string.finance_quote_indice_feed_url,
                                financeAsset.id, null
                            )
                        else
                            goToFinanceFragment(
                                FinanceDataFragment::class.java.name,
                                getString(R.string.finance_section_name_indices),
                                R.array.finance_quote_indice_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_indice_feed_url_bs else R.string.finance_quote_indice_feed_url,
                                financeAsset.id, null
                            )
                    }
                    "exchange" -> {
                        goToFinanceFragment(
                            FinanceDataFragment::class.java.name,
                            getString(R.string.finance_section_name_currency),
                            R.array.finance_quote_exchange_objects,
                            if (Utils.isBrightspot()) R.string.finance_quote_exchange_feed_url_bs else R.string.finance_quote_exchange_feed_url,
                            financeAsset.id, null
                        )
                    }
                    "crypto" -> {
                        // Crypto uses the same currency title, exchange array and exchange feed as
                        // "exchange".
                        goToFinanceFragment(
                            FinanceDataFragment::class.java.name,
                            getString(R.string.finance_section_name_currency),
                            R.array.finance_quote_exchange_objects,
                            if (Utils.isBrightspot()) R.string.finance_quote_exchange_feed_url_bs else R.string.finance_quote_exchange_feed_url,
                            financeAsset.id, null
                        )
                    }
                    "stock" -> {
                        if (financeAsset.subType == getString(R.string.finance_subtype_foreign_stocks))
                            goToFinanceFragment(
                                FinanceDataFragment::class.java.name,
                                getString(R.string.finance_section_name_stockes),
                                R.array.finance_quote_stock_foreign_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_feed_url_bs else R.string.finance_quote_feed_url,
                                financeAsset.id, null
                            )
                        else
                            goToFinanceFragment(
                                FinanceDataFragment::class.java.name,
                                getString(R.string.finance_section_name_stockes),
                                R.array.finance_quote_stock_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_feed_url_bs else R.string.finance_quote_feed_url,
                                financeAsset.id, null
                            )
                    }
                    "stocks" -> {
                        // "stocks" is a separate case from "stock" and uses its own stocks array
                        // and feed.
                        goToFinanceFragment(
                            FinanceDataFragment::class.java.name,
                            getString(R.string.finance_section_name_stockes),
                            R.array.finance_stocks_objects,
                            if (Utils.isBrightspot()) R.string.finance_stocks_feed_url_bs else R.string.finance_stocks_feed_url,
                            financeAsset.id, null
                        )
                    }
                    "etf" -> {
                        goToFinanceFragment(
                            FinanceDataFragment::class.java.name,
                            getString(R.string.finance_section_name_etf),
                            R.array.finance_quote_etf_objects,
                            if (Utils.isBrightspot()) R.string.finance_quote_etf_feed_url_bs else R.string.finance_quote_etf_feed_url,
                            financeAsset.id, null
                        )
                    }
                    "mtf" -> {
                        goToFinanceFragment(
                            FinanceDataFragment::class.java.name,
                            getString(R.string.finance_section_name_funds),
                            R.array.finance_quote_fund_objects,
                            if (Utils.isBrightspot()) R.string.finance_quote_fund_feed_url_bs else R.string.finance_quote_fund_feed_url,
                            financeAsset.id, null
                        )
                    }
                    "bonds" -> {
                        goToFinanceFragment(
                            FinanceDataFragment::class.java.name,
                            getString(R.string.finance_section_name_bonds),
                            R.array.finance_quote_bond_objects,
                            if (Utils.isBrightspot()) R.string.finance_quote_bond_feed_url_bs else R.string.finance_quote_bond_feed_url,
                            financeAsset.id, null
                        )
                    }
                    "options" -> {
                        goToFinanceFragment(
                            FinanceDataFragment::class.java.name,
                            getString(R.string.finance_section_name_options),
                            R.array.finance_quote_option_objects,
                            if (Utils.isBrightspot()) R.string.finance_quote_option_feed_url_bs else R.string.finance_quote_option_feed_url,
                            financeAsset.id, null
                        )
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * The array and feed URL are passed as resource IDs, not resolved values, so
     * FinanceMainActivity must resolve them itself; quoteId carries the asset id.
     */
    override fun goToFinanceFragment(
        className: String?,
        name: String?,
        finObjId: Int?,
        feedUrlId: Int?,
        quoteId: String?,
        section: String?,
    ) {
        try {
            val financeMainActivity = Intent(
                requireContext(),
                FinanceMainActivity::class.java
            )
            financeMainActivity.putExtra("loadFragmentClassName", className)
            financeMainActivity.putExtra("name", name)
            financeMainActivity.putExtra("finObjectsArrayId", finObjId)
            financeMainActivity.putExtra("feedUrlId", feedUrlId)
            financeMainActivity.putExtra("quoteId", quoteId)
            startActivity(financeMainActivity)
            // Called right after startActivity so the slide animation applies to this transition.
            requireActivity().overridePendingTransition(
                R.anim.slide_right_in,
                R.anim.slide_left_out
            )
        } catch (e: Exception) {
        }
    }


    /**
     * Pager visibility callback. It always stores the new visibility, but only restyles when the
     * page becomes visible; becoming hidden changes nothing else.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisble = isVisibleToUser
        if (isVisibleToUser) {
            // Requires isCreated because headerLayout and backButton are only looked up during
            // onCreateView.
            if (!isHp && isCreated) {
                headerLayout?.let {
                    val typedValue = TypedValue()
                    val theme = requireActivity().theme
                    theme.resolveAttribute(R.attr.sectionHeaderBgColor, typedValue, true)
                    val resID = typedValue.resourceId
                    it.setBackgroundColor(resources.getColor((resID)))
                }
                backButton?.visibility = View.VISIBLE
                try {
                    val window = requireActivity().window
                    // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    // The status bar color follows the dark-mode check, using the dark or the
                    // normal header background color.
                    if (Utils.needToActivateDarkMode(requireContext()))
                        window.statusBarColor =
                            resources.getColor(R.color.header_background_color_dark)
                    else
                        window.statusBarColor = resources.getColor(R.color.header_background_color)
                } catch (e: Exception) {
                }
            } else if (isHp) {
                hideHeaderBackground()
                backButton?.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Under NewMainActivity, the online check drives both the connected state and whether the
        // bottom ad is shown; other hosts skip this.
        val isNewMain = activity is NewMainActivity
        if (isNewMain) {
            if (Utils.isOnline(requireContext())) {
                (activity as NewMainActivity).isConnectedState().value = true
                (activity as NewMainActivity).getShowBottomAd().value = true
            } else {
                (activity as NewMainActivity).isConnectedState().value = false
                (activity as NewMainActivity).getShowBottomAd().value = false
            }
        }
        isVisble = true
        checkSectionForLastVisited()
        // Each timestamp differs from the previous one, so the state read inside setContent
        // changes and the composable is recomposed.
        composeLiveData.value = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
        if (Preferences.getInstance().isLoggedIn && loggedInFromRlist) {
            loginReturned.value = true
            loggedInFromRlist = false
        }

        // For payers, the banner is hidden; if the user came back through the login page,
        // refreshData asks the composable to reload. This preference is only read here, not
        // cleared.
        val fromLoginPage = Preferences.getInstance().getBooleanPreference("loginPageRedirected", false)
        if (Preferences.getInstance().isPayer) {
            showLimitedOfferBanner.value = false
            if (fromLoginPage)
                refreshData.value = true
        }
        try {
            // Only clears the backFromBackGround flag; nothing else here depends on it.
            if (MainController.getInstance().backFromBackGround)
                MainController.getInstance().backFromBackGround = false
            // In MainActivity, the first resume has mainActivity set and isResumedOnce false, so
            // it is skipped and the second resume tracks. In a SectionActivity, mainActivity is
            // null, so the first resume already tracks.
            if (mainActivity == null || isResumedOnce) {
                if (isVisble) {
                    if (MainController.getInstance().maavaronClosed) //track pages except maavaron and we haven't track the maavaron
                        MainController.getInstance().maavaronClosed = false //now we can track it
                    else {
                        //tracks
                        Utils.analyticsRegistration(requireActivity().applicationContext, name)
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalyticsCustomParams.Param.section_name, name)
                        bundle.putString(FirebaseAnalyticsCustomParams.Param.section_referral, "Click")
                        Utils.firebaseAnalyticsScreen(requireActivity(), name, secUrl)
                        Utils.chartBeatRegistration(
                            requireActivity(), name,
                            name
                        )
                        Utils.kilkayaRegistration(
                            activity, secUrl, name,
                            if (isHp) "homepage" else "section"
                        )
                        // The BI page name is derived from the section URL, and the request is
                        // labelled "Home" or "Section" by isHp.
                        val pageName = Utils.getSectionUrlForBi(
                            requireActivity().applicationContext,
                            secUrl
                        )
                        AnalyticsHub.getInstance()
                            ?.request(if (isHp) "Home" else "Section", pageName)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Set even when the tracking block threw, so later resumes are tracked.
        isResumedOnce = true
    }

    override fun onPause() {
        super.onPause()
        // Together with onResume, this makes isVisble follow the resumed state.
        isVisble = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sends reading history through the activity-scoped view model each time this page's view
        // is destroyed.
        mySectionViewModel.sendReadingHistory(requireContext())
    }

    /**
     * Only acts under MainActivity, because mainActivity is null for other hosts; it shows the
     * header background view if it is gone.
     */
    private fun activateHeaderBackground() {
        try {
            mainActivity?.apply {
                val headerBackgroundView = getHeaderBackgroundView()
                if (headerBackgroundView.visibility == View.GONE)
                    headerBackgroundView.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Mirror of activateHeaderBackground: hides the header background view if it is visible, again
     * only under MainActivity.
     */
    private fun hideHeaderBackground() {
        try {

            mainActivity?.apply {
                val headerBackgroundView = getHeaderBackgroundView()
                if (headerBackgroundView.visibility == View.VISIBLE)
                    headerBackgroundView.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    fun setHeaderName(name: String) {
        pagerFragment?.setSectionHeader(name)
    }

    private fun setBackButton() {
        // Delegates to the host's back handling; if no header was found, backButton is null and no
        // listener is set.
        backButton?.setOnClickListener { requireActivity().onBackPressed() }
    }

    fun setAllArticlesRead() {
        allBingeArticlesRead = true
    }

    /**
     * Turns the menu button's logo into the menu icon once the list has passed the market bar,
     * and back when it returns above it.
     */
    fun runAnimation(activity: FragmentActivity, context: Context, isPastMarketBar: Boolean) {
        // Hosts other than NewMainActivity are ignored.
        if (activity !is NewMainActivity) return
        val isDark = Utils.needToActivateDarkMode(context)
        // Two flags pick one of four constants; for example, past the bar in dark mode gives
        // NEW_ANIMATION_ALEF_TO_MENU_DARK.
        activity.menuAnimationButton.value = if (isPastMarketBar) {
            if (isDark) BottomMenuLayoutActivity.NEW_ANIMATION_ALEF_TO_MENU_DARK
            else BottomMenuLayoutActivity.NEW_ANIMATION_ALEF_TO_MENU
        } else {
            if (isDark) BottomMenuLayoutActivity.NEW_ANIMATION_MENU_TO_ALEF_DARK
            else BottomMenuLayoutActivity.NEW_ANIMATION_MENU_TO_ALEF
        }
    }

    override fun onSuccess(result: Any?) {
        TODO("Not yet implemented")
    }

    override fun onFail(e: Exception?) {
        TODO("Not yet implemented")
    }

    // Used for case when Fragment is recreated by OS and not by user, for example when phone goes to sleep and back for. And the parameters are lost.
    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // These keys must match those read in initFragmentFromSavedInstance. topMargin and the
        // header views are not saved; they are recomputed on restore.
        state.apply {
            putBoolean("isVisible", isVisble)
            putBoolean("isHp", isHp)
            putBoolean("seperated", isSeperatedSection)
            putString("url", secUrl)
            putString("name", name)
        }
    }

    /**
     * Relaunches the host with its own intent and finishes the current instance. The zero
     * transitions before and after finish suppress the exit and enter animations.
     */
    @Suppress("DEPRECATION")
    private fun restartActivity() {
        try {
            val intent: Intent = requireActivity().intent
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            requireActivity().overridePendingTransition(0, 0);
            requireActivity().finish();
            requireActivity().overridePendingTransition(0, 0);
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Always builds the banner content from the stored purchase texts, but shows the banner only
     * on the home page, when the run count falls on the display interval, when the home-page offer
     * preference is on, and when the user has no product and is not a Google buyer.
     */
    private fun setLimitedOfferBanner() {
        try {
            val isSticky = Preferences.getInstance().getBooleanPreference("isSticky", false)
            val purchaseElementBoldText =
                Preferences.getInstance().getStringPreference("purchaseElementBoldText")
            val purchaseElementText =
                Preferences.getInstance().getStringPreference("purchaseElementText")
            val purchaseElementButtonText =
                Preferences.getInstance().getStringPreference("purchaseElementButtonText")
            limitedOfferObject = LimitedOfferObject(
                isSticky, purchaseElementBoldText, purchaseElementText,
                purchaseElementButtonText
            )
            val type = object : TypeToken<BiData>() {}.type
            productId = Preferences.getInstance().getStringPreference("purchaseElementType")
            val runningTimes = Preferences.getInstance().getIntPreference("runningTimes", 0)
            val displayInterval =
                Preferences.getInstance().getIntPreference("displayInterval", 0)
            var displayInRunningTimes = false
            // runningTimes 6 with displayInterval 3 gives 0 and shows the banner, while 7 does
            // not; an interval of 0 never shows it.
            if (displayInterval != 0) { //division by zero is not nice
                displayInRunningTimes = runningTimes % displayInterval == 0
            }
            if (isHp && displayInRunningTimes &&
                Preferences.getInstance()
                    .getBooleanPreference("limitedOfferHomePageOn", false) &&
                Preferences.getInstance().hasProduct().not() &&
                Preferences.getInstance().isGoogleBuyer.not()
            ) {
                // A further check on the stored product type decides whether logged-in users see
                // the advert.
                if (Utils.displayAdvertToLoggedInUser(productId)) {
                    showLimitedOfferBanner.value = true
                    // Sends the stored BI data with no action JSON and the final flag true; the
                    // button handler sends the action JSON with the flag false.
                    val biData =
                        Preferences.getInstance().getObjectPreference("homepageLimitOfferBiData", type) as BiData?
                    Utils.sendDynamicBiAction(
                        biData?.bidataJson,
                        null,
                        "Home",
                        null,
                        null,
                        true
                    )
                }
            }


        } catch (e: Exception) {}
    }

    /**
     * Two separate try blocks, so a failure in the BI call does not stop the purchase from
     * starting.
     */
    internal fun actionLimitedOfferButton() {
        try {
            val type = object : TypeToken<BiData>() {}.type
            val biData =
                Preferences.getInstance().getObjectPreference("homepageLimitOfferBiData", type) as BiData?
            Utils.sendDynamicBiAction(
                biData?.bidataJson,
                biData?.bidataAction1Json,
                "Home",
                null,
                null,
                false
            )
        } catch (e: Exception) {}
        try {
            // Assumes the host activity implements PurchasesUpdatedListener; a cast or purchase
            // failure is only logged.
            PurchaseUtil.purchaseProduct(
                productId,
                requireActivity() as PurchasesUpdatedListener,
                null
            )
        } catch (e: Exception) {
            Log.e("purchase", "Failed to purchase")
        }
    }

    /**
     * "/binge" is checked first, so a URL containing both "/binge" and "/most" updates only the
     * binge date. The values stored are epoch milliseconds.
     */
    private fun checkSectionForLastVisited(){
        val secUrl = secUrl ?: return
        if (secUrl.contains("/binge"))
            Preferences.getInstance().setLongPreference("lastBingeVisitedDate", Date().time)
        else if (secUrl.contains("/most"))
            Preferences.getInstance().setLongPreference("lastMostPopularVisitedDate", Date().time)
    }
    companion object {
        private val TAG = SectionPageFragmentCompose::class.java.name
    }


}

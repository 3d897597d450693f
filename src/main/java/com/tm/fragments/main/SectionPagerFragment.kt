/*
 * Hosts a horizontal ViewPager2 of section pages built from a list of navigation items. It keeps
 * the top header, the status bar, the host activity's ad-slot state and the bottom navigation
 * indicator in step with the selected page. Items come from the navigation arguments when present,
 * otherwise from MainController. onViewCreated installs the adapter first and then registers the
 * page-change callback, whose onPageSelected drives header switching, analytics, ad state and tab
 * selection. Position, section name and list index/offset go into a ViewModel-held Bundle on pause
 * and view destruction and are read back in onViewCreated, and stored popup rules are checked
 * against the app's run count.
 */
package com.tm.fragments.main

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.gson.reflect.TypeToken
import com.evmevex.R
import com.evmevex.databinding.FragmentSectionPagerBinding
import com.tm.activities.GlobalActivity
import com.tm.activities.NewMainActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.controller.SplashManager
import com.tm.custom.FirebaseAnalyticsCustomParams
import com.tm.fragments.SectionPageFragment
import com.tm.fragments.SectionPageFragmentCompose
import com.tm.objects.NavigationItem
import com.tm.objects.Popup
import com.tm.util.PurchaseUtil
import com.tm.util.PushUtil
import com.tm.util.Utils
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale

class SectionPagerFragment : Fragment() {
    /**
     * Set together with rootView in onCreateView and not cleared in onDestroyView, so the cached
     * root view and its binding stay usable when the view is created again.
     */
    private var _binding: FragmentSectionPagerBinding? = null
    /**
     * While true, onPageSelected skips both swipe analytics events; nothing in this class sets it.
     */
    var redirect = false
    /**
     * Last ViewPager2 scroll state, kept so onPageScrollStateChanged can tell a drag that turns
     * into settling.
     */
    private var previousState = 0
    var curUrl: String? = null
    /**
     * Copied from the position argument in setPagerAdapter and counted from the end of the item
     * list, not from its start.
     */
    private var globPosition = 0
    /**
     * Only saved to and restored from the ViewModel bundle here, together with curListOffset.
     */
    var curListIndex = 0
    var curListOffset = 0
    private var referrerUrl: String? = null
    private var curSecName: String? = null

    /**
     * True when the current page URL equals the home page URL; it picks the header style, which ad
     * slot is filled and which bottom tab is marked.
     */
    var isHp = false
    /**
     * Status bar color used by setHpHeader; onViewCreated resets it to 0, which as an ARGB int is
     * fully transparent.
     */
    private var hpCurColor = 0
    /**
     * Captured in onViewCreated; setSectionHeader dereferences it with !!, so a call before then
     * throws and is swallowed by that method's catch.
     */
    private var mainWindow: Window? = null
    /**
     * True when the items arrived through navigation arguments; onViewCreated then shows a section
     * header for the first item unless it is the home page.
     */
    private var fromNav = false

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    val binding get() = _binding!!
    private val args by navArgs<SectionPagerFragmentArgs> ()

    private val sectionPagerViewModel: SectionPagerViewModel by viewModels()

    /**
     * Compose state holding the page list; each adapter receives the list value current at the
     * time setPagerAdapter runs.
     */
    var swipeItems = mutableStateOf<ArrayList<NavigationItem>?>(null)
    var onPageChangeListener: OnPageChangeCallback? = null
    lateinit var pager: ViewPager2

    var headerLayout: RelativeLayout? = null

    /**
     * Last selected page; a value of 0 is treated by setPagerAdapter as "no saved position" and
     * replaced by the value derived from the arguments.
     */
    private var curPosition = 0
    /**
     * Set by limitedOfferBanner; lets onPageSelected show the purchase banner again when the user
     * swipes back to the home page.
     */
    private var showLimitedOffer = false

    private val mainController = MainController.getInstance()

    var isMain = true
    /**
     * Appended to the site URL when the home page asks SplashManager for its ad check.
     */
    private val urlMobileParam = Utils.getMobileUrlParam()
    private var rootView: View? = null
    /**
     * Set back to true after every page selection.
     */
    var report = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation arguments win over the controller's list; the cast is unchecked, so a list
        // holding other types would fail only later, when an element is read.
        if(args.swipeItems != null) {
            @Suppress("UNCHECKED_CAST")
            swipeItems.value = args.swipeItems!!.navItems as ArrayList<NavigationItem>?
            fromNav = true
            isMain = args.isMain
            // The first navigation item is treated as the section being opened, and the referrer
            // from the arguments is recorded with it.
            if(args.swipeItems!!.navItems?.get(0) != null) {
                curSecName = args.swipeItems!!.navItems?.get(0)?.name
                curUrl = args.swipeItems!!.navItems?.get(0)?.url
                referrerUrl = args.referrerUrl
            }
        } else {
            // Without arguments fromNav stays false, so no section header is forced in
            // onViewCreated.
            swipeItems.value = mainController.getSwipeItems(resources)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only once per fragment instance; later calls return the same root, so
        // the pager and its adapter are kept when the view is destroyed and recreated.
        if (rootView == null)  {
            _binding = FragmentSectionPagerBinding.inflate(inflater, container, false)
            headerLayout = binding.topBar.pageHeader
            // The fullscreen layout flag lets content draw under the status bar;
            // setHeaderSizeAndPadding adds a top margin of the status bar height to push the
            // header back down.
            binding.sectionContainer.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            pager = binding.viewPager
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainWindow = requireActivity().window
        // Defaults to the home state before the saved bundle and the adapter setup decide the real
        // page.
        hpCurColor = 0
        isHp = true
        // The bundle written in onPause or onDestroyView survives in the ViewModel; getInt returns
        // 0 for a missing key, which setPagerAdapter reads as "no saved position".
        sectionPagerViewModel.bundleFromFragment.value?.let { bundle ->
            curPosition = bundle.getInt("position")
            curSecName = bundle.getString("secName")
            curListIndex = bundle.getInt("index")
            curListOffset = bundle.getInt("offset")
        }
        // The adapter must exist before the callback is registered; setPagerAdapter runs first,
        // then setPagerListener.
        if (swipeItems.value.isNullOrEmpty()) {
            getSwipeItems();
        } else {
            setPagerAdapter()
            setPagerListener()
        }
        if(fromNav && curSecName != null) {
            // The URL is trimmed of leading and trailing characters up to space before comparing,
            // so a home URL with stray whitespace still counts as home and gets no section header.
            if(curUrl == null || curUrl!!.trim { it <= ' ' } != Utils.getHomePageUrl(
                    resources, true
                )
            ) {
                setSectionHeader(curSecName!!)
            }
        }

        binding.topBar.back.setOnClickListener { requireActivity().onBackPressed() }
        // popupShown is set by checkRunningTimesForPopUps once a popup is handled, so later views
        // of this fragment skip the check for the same activity.
        if(!(activity as NewMainActivity).popupShown) {
            checkRunningTimesForPopUps()
        }
    }

    override fun onResume() {
        super.onResume()
        // Payers get both ad URL states cleared; everyone else has the slot for the current page
        // refilled by showDfp.
        if(Preferences.getInstance().isPayer()) {
            (activity as NewMainActivity).dfpHpLoadUrlState.value = null
            (activity as NewMainActivity).dfpSectionLoadUrlState.value = null
        } else {
            showDfp()
        }
    }

    override fun onPause() {
        super.onPause()
        // Ad states are cleared while the fragment is not visible, and the same state bundle is
        // saved as in onDestroyView so either path leaves a restorable position.
        hideDfp()
        sectionPagerViewModel.bundleFromFragment.value = bundleOf("position" to curPosition,
            "secName" to curSecName,"index" to curListIndex, "offset" to curListOffset)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Repeats the save from onPause so the latest values are kept even if fields changed
        // between the two callbacks.
        sectionPagerViewModel.bundleFromFragment.value = bundleOf("position" to curPosition,
            "secName" to curSecName,"index" to curListIndex, "offset" to curListOffset)
    }

    @Suppress("UNUSED_VARIABLE", "UNUSED_EXPRESSION")
    private fun getSwipeItems() {
    }

    @Suppress("UNUSED_VARIABLE")
    private fun setPagerAdapter() {
        try {
            // A new adapter is built on every call, so a changed swipeItems list takes effect here
            // and its pages are recreated.
            pager.adapter = NewMainPageAdapter(swipeItems.value)
            pager.offscreenPageLimit = 1
            // With saving disabled the pager does not restore its own position; the page comes
            // from curPosition or the arguments instead.
            pager.isSaveEnabled = false

            globPosition = args.position
            var pos: Int = curPosition;
            // Example: with 5 items and a position argument of 1, pos is (5 - 1) - 1 = 3; a
            // position argument of 0 selects the last item.
            if(pos == 0) {
                pos = (swipeItems.value!!.size - 1) - globPosition
            }
            val item = swipeItems.value!![pos]

            curUrl = item?.url
            // A missing URL is treated as the home page: curUrl is replaced by the home URL and
            // the home header is applied.
            if(curUrl != null && curUrl!!.trim { it <= ' ' } != Utils.getHomePageUrl(
                    resources, true
                )
            ) {
                isHp = false
                setHeaderSizeAndPadding(true)
            } else {
                curUrl = Utils.getHomePageUrl(resources, true)
                isHp = true
                // The header is sized with a status-bar top margin first, then setHpHeader sets
                // that margin back to 0, so the order of these two calls matters.
                setHeaderSizeAndPadding(true)
                setHpHeader()
            }
            pager.setCurrentItem(pos, false)
            // Dispatched by hand for page 0; the null-safe call does nothing while no callback
            // exists, as on the first onViewCreated, where setPagerListener runs after this
            // method.
            if (pos == 0) {
                onPageChangeListener?.onPageSelected(pos)
            }
            pager.offscreenPageLimit = 1

            // Restores the title of a section that was saved in the bundle or taken from the
            // navigation arguments.
            if(curSecName != null) {
                setSectionHeader(curSecName!!);
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Shows the app bar and gives the status bar an opaque color matching the header, picked by
     * dark mode; any failure, such as a missing window, leaves the header as it was.
     */
    fun setSectionHeader(title: String) {
        try {
            binding.topBar.appBar.visibility = View.VISIBLE
            setHeaderSizeAndPadding(true)
            mainWindow!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            mainWindow!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if(Utils.needToActivateDarkMode(requireContext())) {
                mainWindow!!.statusBarColor =
                    resources.getColor(R.color.header_background_color_dark)
            } else {
                mainWindow!!.statusBarColor =
                    resources.getColor(R.color.header_background_color)
            }
            val slidingAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.text_slide_in_left)
            slidingAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            val animation = AlphaAnimation(1.0f, 0.0f)
            animation.duration = 100
            animation.setAnimationListener(object : AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    binding.topBar.title.text = title
                    binding.topBar.title.startAnimation(slidingAnimation)
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            // The title is set at once and slides in with text_slide_in_left.
            binding.topBar.title.text = title
            binding.topBar.title.startAnimation(slidingAnimation)
            binding.topBar.title.visibility = View.VISIBLE
            binding.topBar.back.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Home page header: the app bar is hidden, the header loses its top margin and background, and
     * the status bar takes hpCurColor; any failure leaves the header unchanged.
     */
    private fun setHpHeader() {
        try {
            binding.topBar.appBar.visibility = View.GONE

            val params = headerLayout!!.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = 0
            headerLayout!!.layoutParams = params
            headerLayout!!.setBackgroundColor(resources.getColor(R.color.transparent))

            mainWindow?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            mainWindow?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            mainWindow?.statusBarColor = hpCurColor
            binding.topBar.title.visibility = View.GONE
            binding.topBar.title.text = ""
        } catch (e: Exception) {
        }
    }

    @Suppress("UNUSED_VARIABLE")
    private fun setPagerListener() {
        // Removing the old callback first keeps repeated calls from registering duplicates that
        // would each run the selection logic.
        onPageChangeListener?.let { pager.unregisterOnPageChangeCallback(it) }
        onPageChangeListener = object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                val item = swipeItems.value!![position]
                curPosition = position
                // The previous URL becomes the referrer before curUrl moves to the new page.
                referrerUrl = curUrl
                curUrl = item?.url
                isHp = curUrl == Utils.getHomePageUrl(
                    requireContext().resources,
                    true
                )
                // Users without a product, when the activity allows ads, get the home slot filled
                // on the home page and the section slot filled with the section URL elsewhere; in
                // all other cases both slots are cleared.
                if(!Utils.hasProduct() && (activity as NewMainActivity).toShowDfp) {
                    if(activity is NewMainActivity) {
                        if (isHp) {
                            (activity as NewMainActivity).dfpHpLoadUrlState.value = ""
                            (activity as NewMainActivity).dfpSectionLoadUrlState.value = null
                            if (showLimitedOffer) {
                                binding.purchaseBannerDynamicLayout.visibility = View.VISIBLE
                            }
                        } else {
                            (activity as NewMainActivity).dfpHpLoadUrlState.value = null
                            (activity as NewMainActivity).dfpSectionLoadUrlState.value = curUrl
                            binding.purchaseBannerDynamicLayout.visibility = View.GONE
                        }
                    }
                } else {
                    (activity as NewMainActivity).dfpHpLoadUrlState.value = null
                    (activity as NewMainActivity).dfpSectionLoadUrlState.value = null
                }
                // The home page clears the section name, so a later save records no section title.
                if (isHp) {
                    curSecName = null
                    setHpHeader()
                    try {
                        if (!redirect) {
                            Utils.sendAnalyticsEvent(
                                requireContext(), "Swipe_Section", getString(
                                    R.string.analytics_screen_main
                                ), null
                            )
                            val bundle = Bundle()
                            bundle.putString(
                                FirebaseAnalyticsCustomParams.Param.section_name, getString(
                                    R.string.analytics_screen_main
                                )
                            )
                            Utils.firebaseAnalytics(context, "Swipe_Section", bundle)
                        }
                    } catch (ignored: Exception) { }
                    try {
                        // The home ad check uses the site URL plus "/" plus the mobile parameter
                        // rather than curUrl.
                        SplashManager.checkMaavaronAd(requireContext(), getString(
                            R.string.site_url) + "/" + urlMobileParam, pager)
                    } catch (ignored: Exception) { }
                } else {
                    val item = swipeItems.value!![position]
                    val secName : String? = item?.name
                    // A section with no name keeps the previous header and curSecName, but the
                    // analytics events below still fire, with a null name.
                    if(secName != null) {
                        setSectionHeader(secName)
                        curSecName = secName
                    }
                    if (!redirect) {
                        Utils.sendAnalyticsEvent(requireContext(), "Swipe_Section", secName, null)
                        val bundle = Bundle()
                        bundle.putString(
                            FirebaseAnalyticsCustomParams.Param.section_name,
                            secName
                        )
                        Utils.firebaseAnalytics(context, "Swipe_Section", bundle)
                    }
                    // If the check with the section URL throws, it is retried once with a null
                    // URL.
                    try {
                        SplashManager.checkMaavaronAd(requireContext(), curUrl, pager)
                    } catch (ignored: Exception) {
                        SplashManager.checkMaavaronAd(requireContext(), null, pager)
                    }
                }
                setBottomNavigationBarIndicatorPosition(this@SectionPagerFragment.curUrl)
                report = true
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // A touch drag followed by settling marks a user swipe; the time is stored as
                // epoch milliseconds under lastSwipedDate.
                if (previousState == ViewPager2.SCROLL_STATE_DRAGGING
                    && state == ViewPager2.SCROLL_STATE_SETTLING) {
                    Preferences.getInstance()
                        .setLongPreference("lastSwipedDate", Date().time)
                }
                previousState = state
            }
        }
        pager.registerOnPageChangeCallback(onPageChangeListener!!)
    }

    @Suppress("UNUSED_VARIABLE")
    private fun setBottomNavigationBarIndicatorPosition(curUrl: String?) {
        // Maps the current URL to a bottom tab: farLeft is index 0, left 1, right 3 and farRight
        // 4, with farRight also used for the home page. Example: a URL equal to the left button
        // path selects index 1 and records "left". The buttons are tested in that order, so if the
        // home URL were also a button's path that button wins. Because == is null-safe, a null URL
        // matches a button whose path is null. Anything else turns the indicator off.
        val farLeftButton = MainController.getInstance().getButtonItem(resources, "farLeft")
        val leftButton = MainController.getInstance().getButtonItem(resources, "left")
        val rightButton = MainController.getInstance().getButtonItem(resources, "right")
        val farRightButton = MainController.getInstance().getButtonItem(resources, "farRight")
        if (farLeftButton?.path == curUrl) {
            if(activity is NewMainActivity) {
                (activity as NewMainActivity).isIndicatorEnabledState().value = true
                (activity as NewMainActivity).selectedTabIndexState.value = 0
                (activity as NewMainActivity).setLastClickedTab("farLeft")
            }
        } else if (leftButton?.path == curUrl) {
            if(activity is NewMainActivity) {
                (activity as NewMainActivity).isIndicatorEnabledState().value = true
                (activity as NewMainActivity).selectedTabIndexState.value = 1
                (activity as NewMainActivity).setLastClickedTab("left")
            }
        } else if (rightButton?.path == curUrl) {
            if(activity is NewMainActivity) {
                (activity as NewMainActivity).isIndicatorEnabledState().value = true
                (activity as NewMainActivity).selectedTabIndexState.value = 3
                (activity as NewMainActivity).setLastClickedTab("right")
            }
        } else if (isHp || farRightButton?.path == curUrl) {
            if(activity is NewMainActivity) {
                (activity as NewMainActivity).isIndicatorEnabledState().value = true
                (activity as NewMainActivity).selectedTabIndexState.value = 4
                (activity as NewMainActivity).setLastClickedTab("farRight")
            }
        } else {
            if(activity is NewMainActivity) {
                (activity as NewMainActivity).isIndicatorEnabledState().value = false
            }
        }
    }

    /**
     * Header height is the screen height times HEADER_HEIGHT_RATIO, rounded; for a 2000 px screen
     * and a ratio of 0.08 it would be 160 px. When updateTopMargin is true the top margin is the
     * status bar height, placing the header just below it in the fullscreen layout.
     */
    protected fun setHeaderSizeAndPadding(updateTopMargin: Boolean) {
        try {
            val statusBarHeight = Utils.getStatusBarHeight(requireContext())
            val height: Int = Math.round(
                Utils.getScreenHeight(
                    requireContext()
                ) * GlobalActivity.HEADER_HEIGHT_RATIO
            )
            if (headerLayout != null) {
                val params =
                    headerLayout!!.layoutParams as RelativeLayout.LayoutParams
                if (updateTopMargin) {
                    params.topMargin = statusBarHeight
                }
                params.height = height
                headerLayout!!.layoutParams = params
            }
        } catch (e: Exception) {
        }
    }

    @Suppress("UNUSED_VARIABLE", "UNUSED_EXPRESSION")
    private fun setStatusBar() {
    }

    /**
     * Resets to the home state, reloads the controller's list and rebuilds the adapter;
     * setPagerAdapter still picks a page from curPosition, and the last line then forces the last
     * item. It throws if the list is null.
     */
    fun gotoHomePage() {
        curUrl = Utils.getHomePageUrl(resources, true)
        isHp = true
        curSecName = null
        setHpHeader()
        swipeItems.value = mainController.getSwipeItems(resources)
        setPagerAdapter()
        pager.setCurrentItem(swipeItems.value?.size!! - 1, false)
    }

    /**
     * Both slots are cleared, so no ad is requested while the fragment is paused.
     */
    private fun hideDfp() {
            (activity as NewMainActivity).dfpHpLoadUrlState.value = null
            (activity as NewMainActivity).dfpSectionLoadUrlState.value = null
    }

    /**
     * Fills only the slot for the current page type and leaves the other one as it is; this relies
     * on onPause having cleared both.
     */
    private fun showDfp() {
        if(!Preferences.getInstance().isPayer()) {
            if (isHp) {
                (activity as NewMainActivity).dfpHpLoadUrlState.value = ""
            } else {
                (activity as NewMainActivity).dfpSectionLoadUrlState.value = curUrl
            }
        }
    }

    /**
     * Reads the app run count and the stored popup list, and acts on each popup whose display type
     * is homePage and whose schedule matches. Any failure ends the check silently with whatever
     * was already done kept.
     */
    private fun checkRunningTimesForPopUps() {
        try {
            val runningTimes = Preferences.getInstance().getIntPreference("runningTimes", 0)
            val popUpsListType: Type = object : TypeToken<ArrayList<Popup?>?>() {}.type
            // If the stored list is missing, the cast of null to a non-null list throws, and the
            // outer catch ends the check with no popup.
            val listOfPopupsObjectArray = Preferences.getInstance().getObjectPreference("popupObjectsArray", popUpsListType) as ArrayList<Popup>
            for (popup in listOfPopupsObjectArray) {
                if(popup.displayType != null && popup.displayType!!.trim { it <= ' ' }.equals("homePage", ignoreCase = true)) {
                    // Shown first on run number displayFirst, then whenever the run count is a multiple of (displayFirst - 1 + frequency)
                    if (runningTimes == popup.displayFirst!! - 1 || ((runningTimes > (popup.displayFirst!! - 1))
                                && (popup.frequency!! > 0) && (runningTimes % (popup.displayFirst!! - 1 + popup.frequency!!) == 0))) {

                        // Example of the schedule: with displayFirst 3 and frequency 4, runs 2, 6,
                        // 12, 18 and so on match; with frequency 0 only run 2 does. The loop does
                        // not stop at a match, so each later matching popup also sets popupShown
                        // and can replace the popup posted to the activity or stored for the menu.
                        if (Utils.showPopupUserType(popup.userType) && Utils.toShowPopup(popup)) {
                            // Menu-related popups are not shown here; they are stored under
                            // menuPopupToShow, replacing any earlier one.
                            if(popup.name == "mostPopular" || popup.name == "finance" || popup.name == "menuButton") {
                                val popupMenuType = object: TypeToken<Popup?>(){}.type
                                Preferences.getInstance().removeVal("menuPopupToShow")
                                Preferences.getInstance().setObjectPreference("menuPopupToShow", popup, popupMenuType)
                            } else if(popup.name?.lowercase(Locale.ROOT) == "pushactivation" &&
                                    ContextCompat.checkSelfPermission(requireContext(),
                                                            Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                                // When permission is already granted, a pushactivation popup
                                // matches none of the earlier branches and falls through to the
                                // generic branch, so it is posted like any other popup; the same
                                // applies to darkmode when neither dark mode nor the clicked flag
                                // is set.
                                PushUtil.launchNotificationsPermission(requireActivity() as ComponentActivity)
                            } else if(popup.name?.lowercase(Locale.ROOT) == "hidebanner") {
                                try {
                                    // A hidebanner popup is handed to Utils and is not posted to
                                    // the activity.
                                    Utils.handleHideBannerPopup(context as Activity?, popup)
                                } catch (e: Exception) {
                                }
                            } else if (popup.name?.lowercase(Locale.ROOT) == "darkmode" &&
                                (Utils.needToActivateDarkMode(context) ||
                                        Preferences.getInstance()
                                            .getBooleanPreference("darkModeClicked", false))) {
                                // This popup is skipped; later popups in the list are still
                                // checked.
                                continue
                            } else {
                                // BI failures are ignored so the popup is still posted.
                                try {
                                    if (popup.biData != null) {
                                        Utils.sendDynamicBiAction(
                                            popup.biData!!.bidataJson,
                                            null,
                                            "Home",
                                            "",
                                            null,
                                            true)
                                    }
                                } catch (ignored: Exception) {
                                }
                                // Marks the popup as coming from the home page before the activity
                                // receives it.
                                popup.pageType = "Home"
                                (activity as NewMainActivity).popupState.value = popup
                            }
                            (activity as NewMainActivity).popupShown = true
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Applies dark or light colors to the header background, title and back icon, chosen by
     * Utils.needToActivateDarkMode.
     */
    fun setHeaderTheme() {
        try {
            val isDarkTheme = Utils.needToActivateDarkMode(activity)
            if(isDarkTheme) {
                headerLayout?.setBackgroundColor(Utils.getColor(activity, R.color.section_header_bg_dark))
                binding.topBar.title.setTextColor(Utils.getColor(activity, R.color.section_header_name_dark))
                binding.topBar.back.setImageDrawable(activity?.let {
                    ContextCompat.getDrawable(it, R.drawable.header_back_dark)
                });
            } else {
                headerLayout?.setBackgroundColor(Utils.getColor(activity, R.color.white))
                binding.topBar.title.setTextColor(Utils.getColor(activity, R.color.header_section_name))
                binding.topBar.back.setImageDrawable(activity?.let {
                    ContextCompat.getDrawable(it, R.drawable.header_back)
                });
            }
        } catch (e: Exception){
        }
    }

    /**
     * Shows the limited-offer banner only on the home page when the run count is a multiple of
     * displayInterval and all the stored purchase flags allow it. Example: an interval of 3
     * matches runs 0, 3, 6 and so on; an interval of 0 never matches. A null purchaseElementType
     * makes userType!! throw, which the catch swallows, leaving the banner hidden.
     */
    private fun limitedOfferBanner() {
        try {
            val runningTimesInHomePage =
                Preferences.getInstance().getIntPreference("runningTimes", 0)
            val runningDisplayInterval =
                Preferences.getInstance().getIntPreference("displayInterval", 0)
            val userType = Preferences.getInstance()
                .getStringPreference("purchaseElementType")
            val moduloMathResult = runningDisplayInterval != 0
                    && (runningTimesInHomePage % runningDisplayInterval == 0)
            if (isHp && moduloMathResult && Preferences.getInstance().getBooleanPreference("isSticky", false)
                && Preferences.getInstance().getBooleanPreference("limitedOfferHomePageOn", false)
                && !Preferences.getInstance().hasProduct() && !Preferences.getInstance().isGoogleBuyer
                && Utils.displayAdvertToLoggedInUser(userType)
            ) {
                setDynamicBanner(userType!!)
                // Set after the banner is filled so onPageSelected shows it again on each return
                // to the home page.
                showLimitedOffer = true
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fills the banner with texts from preferences and records an impression. A tap records a
     * purchase-link action and starts the purchase for userType, with the activity as the purchase
     * listener; if the activity is not one, the cast throws and only a log line is written.
     */
    private fun setDynamicBanner(userType: String) {
        binding.purchaseBannerDynamicLayout.visibility = View.VISIBLE
        val title = Preferences.getInstance()
            .getStringPreference("purchaseElementBoldText")
        binding.purchaseBannerDynamicInclude.purchaseBannerDynamicTitle.text = title
        val subTitle = Preferences.getInstance()
            .getStringPreference("purchaseElementText")
        binding.purchaseBannerDynamicInclude.purchaseBannerDynamicText.text = subTitle
        val buttonTxt = Preferences.getInstance()
            .getStringPreference("purchaseElementButtonText")
        binding.purchaseBannerDynamicInclude.purchaseBannerDynamicButton.text = buttonTxt
        val bi = AnalyticsHub.getInstance()?.also {
            it.impression(null, null, null, null,
                title,
                "limitedOfferInHomePage", "App Top Banner", "Marketing")
        }
        binding.purchaseBannerDynamicInclude.purchaseBannerDynamicButton.setOnClickListener {
            try {
                val bi = AnalyticsHub.getInstance()?.also {
                    it.action(null, null,
                        Utils.BI_ACTION_PURCHASE_LINK_TYPE, null,
                        null, null, null, null,
                        title, "limitedOfferInHomePage", "App Top Banner", "Marketing")
                }
                PurchaseUtil.purchaseProduct(userType, requireActivity() as PurchasesUpdatedListener, null)
            } catch (e: Exception) {
                Log.e("purchase", "Failed to purchase")
            }
        }
    }

    /**
     * Created against this fragment, so the pages are child fragments tied to its lifecycle; a
     * null list gives zero pages.
     */
    inner class NewMainPageAdapter(val navItems: ArrayList<NavigationItem>?) :
        FragmentStateAdapter(this@SectionPagerFragment) {
        override fun getItemCount(): Int {
            return navItems?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            val item = navItems?.get(position)
            // If the home URL lookup throws, url and name are already in the bundle but isHp is
            // missing.
            try {
                bundle.putString("url", item?.url)
                bundle.putString("name", item?.name)
                bundle.putBoolean(
                    "isHp", item?.url == Utils.getHomePageUrl(requireContext().resources, true)
                )
            } catch(e: Exception) {

            }

                // Utils.isCompose chooses the page type; the Compose page also receives a
                // reference to this pager fragment.
                if (Utils.isCompose()) {
                    val llSectionPageFragmentCompose = SectionPageFragmentCompose(this@SectionPagerFragment)
                    llSectionPageFragmentCompose.arguments = bundle
                    return llSectionPageFragmentCompose
                } else {
                    val llSectionPageFragment = SectionPageFragment()
                    llSectionPageFragment.arguments = bundle
                    return llSectionPageFragment
                }
        }
    }

    /**
     * Obtained through viewModels(), so it outlives this fragment's view and configuration changes
     * and carries the saved position bundle between views.
     */
    class SectionPagerViewModel : ViewModel() {
        val bundleFromFragment = MutableLiveData<Bundle>()
    }
}

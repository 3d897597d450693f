package com.renvevik.fragments

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.navArgs
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.reflect.TypeToken
import com.obradex.R
import com.renvevik.activities.GlobalActivity
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.custom.FirebaseAnalyticsCustomParams
import com.renvevik.custom.MySectionOverlay
import com.renvevik.data.remote.SectionData
import com.renvevik.interfaces.NewsletterRegisterListener
import com.renvevik.objects.AdUnit
import com.renvevik.objects.ForMeSectionTeasersData
import com.renvevik.objects.MyObradexSetting
import com.renvevik.ui.ForMeFragment
import com.renvevik.ui.setAdsLists
import com.renvevik.util.DataUtil
import com.renvevik.util.UserUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.GetArticlesViewModel
import com.renvevik.viewmodel.MySectionViewModel
import com.renvevik.viewmodel.OffersViewModel
import java.util.Date
import java.util.HashMap
import unnamed.MY_SECTION_PAGE_TYPE

class ForMeComposeFragment : Fragment(), NewsletterRegisterListener {

    companion object {
        private val TAG: String = ForMeComposeFragment::class.java.name
        const val SECTION_TYPE = "htzPersonalArticles"
    }

    private var lastPosition = 0
    private var curPosition = 0
    private var newsletterRegistered = false
    var redirectLocalFragment = false
    var sharePopupActive = false

    /**
     * navArgs reads arguments from the navigation graph. Its fields are only read in
     * onViewCreated.
     */
    private val args: ForMeComposeFragmentArgs by navArgs()
    private val articlesViewModel: GetArticlesViewModel by viewModels()
    private val mySectionViewModel: MySectionViewModel by viewModels()
    val offersViewModel: OffersViewModel by activityViewModels()

    private var lastClickedTab = ""
    private var curClickedTab = ""

    private val sectionTeasersData = mutableStateOf(ForMeSectionTeasersData())
    private val isPersonalListLoadingState = mutableStateOf(false)

    private var fromUrl = ""

    var toLock: Boolean = true

    private val MAX_START_SCREEN_SHOWN = 5

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        checkLock()
        // checkLock runs before composing so that toLock already holds the current value. fromUrl,
        // curPosition and toLock are passed as plain values, not Compose state, so later changes
        // reach ForMeFragment only when it recomposes.
        return ComposeView(requireContext()).apply {

            setContent {
                ForMeFragment(
                    this@ForMeComposeFragment,
                    viewModel = mySectionViewModel,
                    onBackPressButton = { onBackPressButton() },
                    refreshPage = { fetchArticles() },
                    sectionTeasersData =  sectionTeasersData,
                    isPersonalListLoadingState =  isPersonalListLoadingState,
                    fromUrl = fromUrl,
                    curPosition = curPosition,
                    toLock = toLock
                )
            }
        }
    }

    private fun onBackPressButton() {
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharePopupActive = false
        fromUrl = args.fromUrl
        lastClickedTab = args.lastClickedTab
        curClickedTab = args.curClickedTab
        // Tab names map to positions 0, 1, 3 and 4. Position 2 is never assigned here, and an
        // unknown name keeps the previous value, which is 0 on a new instance.
        when (lastClickedTab) {
            "farLeft" -> lastPosition = 0
            "left" -> lastPosition = 1
            "right" -> lastPosition = 3
            "farRight" -> lastPosition = 4
            else -> {}
        }
        when (curClickedTab) {
            "farLeft" -> curPosition = 0
            "left" -> curPosition = 1
            "right" -> curPosition = 3
            "farRight" -> curPosition = 4
            else -> {}
        }
        val myObradexVisitedCount =
            Preferences.getInstance().getIntPreference("myObradexVisitedCount", 0)
        val settingType = object : TypeToken<MyObradexSetting>() {}.type
        val setting: MyObradexSetting? = Preferences.getInstance()
            .getObjectPreference("myObradexSettings", settingType)

        // A missing setting or a wizardFrequency of zero or less falls back to
        // MAX_START_SCREEN_SHOWN, which is 5.
        val wizardFrequency =
            setting?.takeIf { it.wizardFrequency > 0 }?.wizardFrequency ?: MAX_START_SCREEN_SHOWN

        // Show the start screen until it was finished or shown wizardFrequency times
        if (!Preferences.getInstance()
                .getBooleanPreference("myObradexStartFinishClicked", false) &&
            Preferences.getInstance()
                .getIntPreference("myObradexStartShownCounter", 0) < wizardFrequency
        ) {
            try {
                val bundle = Bundle()
                // The start page receives the current tab position, not the last one.
                bundle.putSerializable("lastPosition", curPosition)
                // This is set before navigating so that onDestroyView does not hand lastClickedTab
                // back to the activity when the view is torn down for the start page.
                redirectLocalFragment = true
                Navigation.findNavController(
                    requireContext() as Activity,
                    R.id.nav_host_fragment
                )
                    .navigate(R.id.action_global_forMeStartPage, bundle)
            } catch (e: Exception) {
            }
        } else {
            // The visit counter is only incremented when the start screen is not shown.
            try {
                Preferences.getInstance()
                    .setIntPreference("myObradexVisitedCount", myObradexVisitedCount + 1)
            } catch (e: Exception) {
            }
        }

        // Articles are fetched even when redirecting to the start page.
        fetchArticles()
        Preferences.getInstance()
            .setLongPreference("lastMyObradexVisitedDate", Date().time)

    }

    override fun onResume() {
        super.onResume()

        try {
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.mainBgColor, typedValue, true)
            val backgroundResource = typedValue.resourceId
            (activity as GlobalActivity).setStatusBarColor(
                Utils.getColor(
                    requireContext(),
                    backgroundResource
                )
            )
            (activity as GlobalActivity).setNavigationBarColor()
        } catch (e: Exception) {
        }
        checkLock()
        try {
            if (Utils.isOnline(requireContext())) {
                (activity as NewMainActivity).isConnectedState().value = true
                (activity as NewMainActivity).showBottomAd.value =
                    true
            } else {
                (activity as NewMainActivity).isConnectedState().value = false
                (activity as NewMainActivity).showBottomAd.value =
                    false
            }
        } catch (e: Exception) {

        }
        toggleSubscriptionOverlay()
        // onResume fetches as well, so the first display fetches twice: once in onViewCreated and
        // again here. Each call observes a new LiveData tied to viewLifecycleOwner, so its
        // observer is removed along with the view.
        fetchArticles()
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalyticsCustomParams.Param.screen_name,
            getString(R.string.firebase_screen_my_section)
        )
        // Screen analytics are sent only after the start screen has been shown at least once. They
        // are skipped for one resume when returning from the share popup.
        if (Preferences.getInstance().getBooleanPreference("myObradexStartShown", false)) {
            if (!sharePopupActive) {
                try {
                    AnalyticsHub.instance?.request(
                        MY_SECTION_PAGE_TYPE,
                        "https://www.news-site.example/my-section?_app=true"
                    )
                } catch (_: Exception) {
                }
                Utils.firebaseAnalytics(requireContext(), "screen_view", bundle)
                Utils.analyticsRegistration(
                    requireContext(), getString(R.string.firebase_screen_my_section), null, null)
                Utils.chartBeatRegistration(
                    requireContext(), getString(R.string.firebase_screen_my_section),
                    getString(R.string.firebase_screen_my_section)
                )
            }
        }
        // The flag is cleared here so the next resume reports analytics again.
        if (sharePopupActive) {
            sharePopupActive = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading history is sent every time the view is destroyed, including when redirecting to
        // the start page.
        mySectionViewModel.sendReadingHistory(requireContext())
        // The tab is restored on the activity only when this screen is actually being left, not
        // when it is covered by the start page.
        if (!redirectLocalFragment && lastClickedTab.isNotEmpty()) {
            if (activity is NewMainActivity) {
                (activity as NewMainActivity).lastClickedTab = lastClickedTab
            }
        }
    }

    private fun fetchArticles() {
        articlesViewModel.getSectionData(
            requireContext(),
            requireContext().getString(R.string.my_section_url_new)
        ).observe(
            viewLifecycleOwner
        ) { sectionData ->
            if (sectionData != null) {
                // The observer runs only while the view lifecycle is active, which is when the
                // fragment is attached and requireActivity succeeds.
                setData(requireActivity(), sectionData)
            }
        }
    }

    fun setData(
        activity: FragmentActivity,
        sectionData: SectionData
    ) {
        // When main is null, the previously shown teaser data is kept unchanged.
        if (sectionData.main != null) {
            val mainSection = sectionData.main
            DataUtil.updateListsAndArticles(
                this@ForMeComposeFragment,
                mainSection,
                isUplusSection = false
            )
            val combinedList = Utils.setFullSectionArticlesList(
                mainSection
            )
            val mainSectionItemsArray = Utils.setSectionItemsList(
                sectionData.main,
                true
            )
            // setAdsLists fills these maps from combinedList. They start empty on each call, so
            // ads from an earlier load are not carried over.
            val adsNativeMap: MutableMap<String, AdManagerAdView> = HashMap()
            val adsHtmlMap: MutableMap<String, AdUnit> = HashMap()
            setAdsLists(
                activity,
                combinedList!!,
                adsNativeMap,
                adsHtmlMap,
                "https://www.news-site.example/my-section?_app=true"
            )

            // Assigning a new value to the state object triggers recomposition of ForMeFragment
            // with the new lists.
            sectionTeasersData.value = ForMeSectionTeasersData(
                mainSectionItemsArray!!,
                combinedList,
                adsNativeMap = adsNativeMap,
                adsHtmlMap = adsHtmlMap
            )
        }
    }

    private fun toggleSubscriptionOverlay() {
        // Any existing overlay is dismissed first, so that at most the newly shown one carries
        // MySectionOverlay.TAG.
        var myFragment: Fragment? = activity?.supportFragmentManager?.findFragmentByTag(
            MySectionOverlay.TAG
        )
        myFragment?.let {
            val fragment: MySectionOverlay = it as MySectionOverlay
            fragment.dismiss()
        }
        // When toLock is false, the dismissal above still removes any overlay left from an earlier
        // lock.
        if (toLock) {
            activity?.supportFragmentManager?.let {
                MySectionOverlay().show(
                    it,
                    MySectionOverlay.TAG
                )
            }
        }
    }

    private fun checkLock() {
        val setting: MyObradexSetting? = try {
            val settingType = object : TypeToken<MyObradexSetting>() {}.type
            Preferences.getInstance().getObjectPreference("myObradexSettings", settingType)
        } catch (e: Exception) {
            null
        }
        // Without the paywall a login is enough, otherwise only paid users are unlocked
        val lockRequired = setting?.paywall
            ?.let { !it.equals("true", ignoreCase = true) }
            ?: false

        // toLock starts true and this is the only place that clears it, so once unlocked the
        // screen stays unlocked for this fragment instance. With no stored setting or no paywall
        // value, lockRequired is false and only paid users unlock.
        if (lockRequired && Preferences.getInstance().isLoggedIn() ||
            !lockRequired && UserUtil.isPaidUser()) {
            toLock = false
        }
    }

    override fun setNewsletterRegister() {
        newsletterRegistered = true
    }

    override fun isNewsletterRegistered(): Boolean {
        return newsletterRegistered
    }

}

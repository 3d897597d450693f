/*
 * Hosts a horizontal pager of section pages built from a list of navigation items, which come from
 * navigation arguments or the main controller. The item list is indexed from the end, so the home
 * page sits at the last index and a navigation position p maps to index size-1-p. The page-change
 * callback keeps the current url, section name and home-page flag in step, and switches the top
 * bar between the home look and a titled section header. It also drives the activity's advert
 * state, analytics and the bottom-bar indicator. Position and list scroll state are stored in a
 * view model bundle on pause and view destruction and read back in onViewCreated. The host
 * activity must be a NewMainActivity, since many steps cast to it.
 */
package com.renvevik.fragments.main

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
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
import com.obradex.R
import com.obradex.databinding.FragmentSectionPagerBinding
import com.renvevik.activities.GlobalActivity
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.controller.SplashManager
import com.renvevik.custom.FirebaseAnalyticsCustomParams.Param
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.objects.BiData
import com.renvevik.objects.NavigationItem
import com.renvevik.objects.Popup
import com.renvevik.ui.gotoSection
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.PushUtil
import com.renvevik.util.Utils
import com.renvevik.util.Utils.displayAdvertToLoggedInUser
import com.renvevik.util.Utils.firebaseAnalytics
import com.renvevik.util.Utils.getColor
import com.renvevik.util.Utils.getHomePageUrl
import com.renvevik.util.Utils.getMobileUrlParam
import com.renvevik.util.Utils.getScreenHeight
import com.renvevik.util.Utils.getStatusBarHeight
import com.renvevik.util.Utils.hasProduct
import com.renvevik.util.Utils.needToActivateDarkMode
import com.renvevik.util.Utils.sendAnalyticsEvent
import com.renvevik.util.Utils.sendDynamicBiAction
import com.renvevik.util.Utils.showPopupUserType
import com.renvevik.util.Utils.toShowPopup
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale

/**
 * Open so subclasses can override setHeaderSizeAndPadding.
 */
open class SectionPagerFragment : Fragment() {

	/**
	 * Assigned in onCreateView from the binding; any access before the view is inflated throws.
	 */
	lateinit var pager: ViewPager2

	/**
	 * True only when navigation arguments carried their own swipe items; with a section name it
	 * lets onViewCreated show a section header at once.
	 */
	private var fromNav = false
	var isMain = true

	/**
	 * Url of the selected page; after setPagerAdapter it holds the home page url when the start
	 * item has no url or is the home page.
	 */
	var curUrl: String? = null
	/**
	 * This and curListOffset are only saved and restored here through the view model bundle.
	 */
	var curListIndex = 0
	var curListOffset = 0
	private var curSecName: String? = null
	/**
	 * Set to the previous curUrl on each page change, so it always trails curUrl by one selection.
	 */
	private var referrerUrl: String? = null
	private var globPosition = 0
	/**
	 * Index of the selected page; 0 also stands for no saved position, so setPagerAdapter then
	 * falls back to the navigation position.
	 */
	private var curPosition = 0

	private val args: SectionPagerFragmentArgs by navArgs()
	/**
	 * Compose state, so composables that read it recompose when the list is replaced, as
	 * gotoHomePage does.
	 */
	var swipeItems = mutableStateOf<ArrayList<NavigationItem>?>(null)

	/**
	 * Scoped to this fragment, so the saved bundle outlives the fragment's view and is still there
	 * when a new view is created.
	 */
	private val sectionPagerViewModel: SectionPagerViewModel by viewModels()

	private var mainWindow: Window? = null

	private var _binding: FragmentSectionPagerBinding? = null
	var headerLayout: RelativeLayout? = null
	/**
	 * Set to transparent in onViewCreated and applied as the status bar color by both the home and
	 * the section header.
	 */
	private var hpCurColor = 0 //keep current status color
	/**
	 * Kept so setPagerListener can unregister the previous callback before adding a new one.
	 */
	var onPageChangeListener: OnPageChangeCallback? = null
	/**
	 * Last scroll state seen, used to tell a finger swipe from a programmatic page change.
	 */
	private var previousState = 0

	var isHp = false
	/**
	 * Set to true on every page selection; not read within this class.
	 */
	var report = true

	private var rootView: View? = null

	/**
	 * Throws if read before onCreateView has inflated the layout.
	 */
	val binding
		get() = _binding!!

	/**
	 * When true, landing on the home page shows the purchase banner again; leaving for a section
	 * hides it.
	 */
	private var showLimitedOffer = false
	private val mainController = MainController.getInstance()

	/**
	 * Computed once when the fragment is constructed and appended to the site url for the home
	 * page splash ad check.
	 */
	private val urlMobileParam = getMobileUrlParam()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (args.swipeItems != null) {
			swipeItems.value = args.swipeItems!!.navItems

			fromNav = true
			isMain = args.isMain!!
			// Navigation positions count from the end of the list; with 5 items and position 0
			// this gives index 4, the home page.
			val listPositionFromNav = args.swipeItems!!.navItems!!.size - 1 - args.position!!
			curSecName = args.swipeItems!!.navItems?.get(listPositionFromNav)?.name
			curUrl = args.swipeItems!!.navItems?.get(listPositionFromNav)?.url

			referrerUrl = args.referrerUrl
		} else {
			// Without arguments the full list comes from the shared controller; the null-safe call
			// leaves the value null if no controller exists.
			swipeItems.value = mainController?.getSwipeItems(resources)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// The view and binding are built only once per fragment instance, so returning from the
		// back stack reuses the same view and pager.
		if (rootView == null) {
			_binding = FragmentSectionPagerBinding.inflate(inflater, container, false)
			headerLayout = binding.topBar.pageHeader

			// Lets the layout draw under the status bar; setHeaderSizeAndPadding then adds the
			// status bar height as a top margin.
			binding.sectionContainer.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			pager = binding.viewPager
			rootView = binding.root
		}
		return rootView
	}

	class SectionPagerViewModel : ViewModel() {
		val bundleFromFragment = MutableLiveData<Bundle>()
	}

	private fun loadSwipeItems() {

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		mainWindow = requireActivity().window
		hpCurColor = Color.TRANSPARENT
		isHp = true

		// The last stored bundle restores the state saved in onPause or onDestroyView before the
		// adapter picks its start page.
		sectionPagerViewModel.bundleFromFragment.value?.let { bundle ->
			curPosition = bundle.getInt("position")
			curSecName = bundle.getString("secName")
			curListIndex = bundle.getInt("index")
			curListOffset = bundle.getInt("offset")
		}

		// The adapter and listener need a non-empty list; the adapter is set first so the listener
		// is registered against it.
		if (swipeItems?.value?.isNotEmpty() == true) {
			setPagerAdapter()
			setPagerListener()
		}
		else {
			loadSwipeItems()
		}

		// Only a section page reached through navigation gets a header here; a home page url keeps
		// the home look set by setPagerAdapter.
		if (fromNav && curSecName != null) {
			if (curUrl == null || curUrl!!.trim() != getHomePageUrl(
					resources,
					true
				)
			) setSectionHeader(curSecName!!)
		}

		binding.topBar.back.setOnClickListener {
			requireActivity().onBackPressed()
		}

		// popupShown on the activity limits popup checks to one run across repeated view
		// creations; the non-null assertion throws if the activity is not a NewMainActivity.
		if (!(activity as NewMainActivity?)?.popupShown!!) checkRunningTimesForPopUps()
	}

	override fun onResume() {
		super.onResume()
		// The theme attribute resolves to a color resource id, which getColor turns into the app
		// bar color.
		var value = TypedValue()
		activity?.theme?.resolveAttribute(R.attr.sectionHeaderBgColor, value, true)
		binding.topBar.appBar.setBackgroundColor(getColor(activity,value.resourceId));

		//hide dfp banner if member is payer
		if (Preferences.getInstance().isPayer) {
			(activity as NewMainActivity).dfpHpLoadUrlState?.value = null
			(activity as NewMainActivity).dfpSectionLoadUrlState?.value = null
		}
		else {
			// Non-payers get the banner for the current page: the home slot for the home page, the
			// section slot with its url otherwise.
			showDfp()
		}

		// A section request stored in preferences is run once and then removed, so it does not
		// fire again on the next resume.
		if (Preferences.getInstance().getStringPreference("gotoSectionUrl") != null) {
			gotoSection(activity as NewMainActivity, "", Preferences.getInstance().getStringPreference("gotoSectionUrl"), Preferences.getInstance().getStringPreference("gotoSectionFrom"))
			Preferences.getInstance().removeVal("gotoSectionUrl")
			Preferences.getInstance().removeVal("gotoSectionFrom")
		}

	}

	override fun onPause() {
		super.onPause()
		// Clearing both advert states stops banners while the fragment is not in front.
		hideDfp()
		// Stores position, section name and list scroll values; onViewCreated reads them back
		// before the adapter picks its start page.
		sectionPagerViewModel.bundleFromFragment.value = bundleOf("position" to curPosition, "secName" to curSecName, "index" to curListIndex, "offset" to curListOffset)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Same snapshot as in onPause, so the view model holds the latest values even when only
		// the view is destroyed.
		sectionPagerViewModel.bundleFromFragment.value = bundleOf("position" to curPosition, "secName" to curSecName, "index" to curListIndex, "offset" to curListOffset)
	}

	private fun limitedOfferBanner() {
		try {
			val runningTimes: Int = Preferences.getInstance().getIntPreference("runningTimes", 0)
			val displayIntervalInt: Int =
				Preferences.getInstance().getIntPreference("displayInterval", 0)
			val purchaseType: String? = Preferences.getInstance().getStringPreference(
				"purchaseElementType")


			if (displayIntervalInt != 0) {
				var showLimited = false
				if (runningTimes % displayIntervalInt == 0) {
					showLimited = true
				}

				//enter only if all requirements are met
				if (isHp && showLimited && Preferences.getInstance()
						.getBooleanPreference("isSticky", false) && Preferences.getInstance()
						.getBooleanPreference(
							"limitedOfferHomePageOn",
							false) && !Preferences.getInstance()
						.hasProduct() && !Preferences.getInstance().isGoogleBuyer && displayAdvertToLoggedInUser(purchaseType)) {

					setDynamicBanner(purchaseType!!)
					showLimitedOffer = true
				}
			}

		} catch (e: Exception) {
			//just in case of an error the banner won't display
		}
	}

	private fun setDynamicBanner(productId: String) {
		binding.purchaseBannerDynamicLayout.visibility = View.VISIBLE
		val titleText: String? = Preferences.getInstance().getStringPreference(
			"purchaseElementBoldText")
		binding.purchaseBannerDynamicInclude.purchaseBannerDynamicTitle.text = titleText
		binding.purchaseBannerDynamicInclude.purchaseBannerDynamicText
			.text = Preferences.getInstance().getStringPreference(
			"purchaseElementText")

		binding.purchaseBannerDynamicInclude.purchaseBannerDynamicButton.text = Preferences.getInstance()
			.getStringPreference("purchaseElementButtonText")

		//Sending view-only action
		try {
			val type: Type = object : TypeToken<BiData?>() {}.type
			val biData: BiData? =
				Preferences.getInstance().getObjectPreference(
					"homepageLimitOfferBiData", type) as BiData?
			sendDynamicBiAction(biData?.bidataJson, null, null, null,
				null, true
			)
		} catch (e: java.lang.Exception) {
		}
		binding.purchaseBannerDynamicInclude.purchaseBannerDynamicButton.setOnClickListener { v: View? ->


			//Sending click action
			try {
				val type: Type = object : TypeToken<BiData?>() {}.type
				val biData: BiData? =
					Preferences.getInstance().getObjectPreference(
						"homepageLimitOfferBiData", type) as BiData?
				sendDynamicBiAction(
					biData?.bidataJson,
					biData?.bidataAction1Json, null, null, null, false
				)
			} catch (e: java.lang.Exception) {
			}

			try {
				PurchaseUtil.purchaseProduct(productId, requireActivity() as PurchasesUpdatedListener, null)
			}
			catch (e: Exception) {
				Log.e("purchase", "Failed to purchase")
			}
		}
	}


	//prepare adapter
	private fun setPagerAdapter() {
		try {
			// The adapter takes the list as it is now; a later change to swipeItems needs a new
			// adapter, as in gotoHomePage.
			pager.adapter = NewMainPageAdapter(swipeItems?.value)

			pager.offscreenPageLimit = 1
			// The pager keeps no state of its own; the start page comes only from curPosition or
			// the navigation position.
			pager.isSaveEnabled = false
			// Throws when no position argument was passed; the catch below then leaves the pager
			// without a selected start page.
			globPosition = args.position!!
			// With 6 items, navigation position 2 and no saved position, the start index is 6-1-2
			// = 3; a saved position of 4 is used as is.
			val startPosition = if (curPosition == 0) swipeItems?.value!!.size - 1 - globPosition else {
				curPosition
			}

			val currentItem = swipeItems?.value!![startPosition]
			curUrl = currentItem?.url
			// A missing url is treated like the home page: curUrl is replaced with the home url
			// and the home header is shown.
			if (curUrl != null && curUrl!!.trim() != getHomePageUrl(
					resources, true
				)
			) {
				isHp = false
				setHeaderSizeAndPadding(true)
			} else {
				curUrl = getHomePageUrl(resources, true)
				isHp = true
				setHeaderSizeAndPadding(true)
				setHpHeader()
			}
			pager.setCurrentItem(startPosition, false)
			// Setting the item to 0 on a fresh adapter that is already at 0 fires no page change,
			// so the callback is called by hand; on the first pass from onViewCreated it is still
			// null.
			if (startPosition == 0) onPageChangeListener?.onPageSelected(startPosition)

			pager.offscreenPageLimit = 1

			// A section name restored from the view model or navigation overrides the header
			// chosen above.
			if (curSecName != null) {
				setSectionHeader(curSecName!!)
			}

		} catch (e: Exception) { //just in case
		}
	}

	/**
	 * Shows the app bar and back button with the given title sliding in, and gives the window a
	 * status bar drawn in hpCurColor.
	 */
	fun setSectionHeader(title: String) {
		try {
			var value = TypedValue()
			binding.topBar.appBar.visibility = View.VISIBLE
			setHeaderSizeAndPadding(true)
			activity?.theme?.resolveAttribute(R.attr.sectionHeaderBgColor, value, true)

			val statusBarColor: Int = value.resourceId

			// Drawing system bar backgrounds and clearing translucent status are needed for
			// statusBarColor to take effect.
			mainWindow!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			mainWindow!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			mainWindow?.statusBarColor = hpCurColor
			val translate =
				AnimationUtils.loadAnimation(requireContext(), R.anim.text_slide_in_left)
			translate.setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation) {}
				override fun onAnimationEnd(animation: Animation) {
				}

				override fun onAnimationRepeat(animation: Animation) {}
			})
			val fadeOutAnim: Animation = AlphaAnimation(1.0f, 0.0f)
			fadeOutAnim.duration = 100
			fadeOutAnim.setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation) {}
				override fun onAnimationEnd(animation: Animation) {
					binding.topBar.title.text = title
					binding.topBar.title.startAnimation(translate)
				}

				override fun onAnimationRepeat(animation: Animation) {}
			})
			binding.topBar.title.text = title
			binding.topBar.title.startAnimation(translate)
			binding.topBar.title.visibility = View.VISIBLE
			binding.topBar.back.visibility = View.VISIBLE

		} catch (e: Exception) {
		}


	}

	/**
	 * Hides the app bar and clears the title, resets the header top margin to 0 and makes it
	 * transparent, so the home page content shows under the status bar.
	 */
	private fun setHpHeader() {
		try {
			binding.topBar.appBar.visibility = View.GONE
			val headerLayoutParams = headerLayout?.layoutParams as RelativeLayout.LayoutParams
			headerLayoutParams.topMargin = 0
			headerLayout?.layoutParams = headerLayoutParams
			headerLayout?.setBackgroundColor(resources.getColor(R.color.transparent))

			mainWindow?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			mainWindow?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			mainWindow?.statusBarColor = hpCurColor
			binding.topBar.title.visibility = View.GONE
			binding.topBar.title.text = ""
		}
		catch (e: Exception) { }

	}

	private fun setPagerListener() {
		// Without this, calling setPagerListener again would leave two callbacks reacting to each
		// page change.
		onPageChangeListener?.let { pager.unregisterOnPageChangeCallback(it) }
		onPageChangeListener = object : OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {

				// Indexing with a position outside the list throws; the pager only reports
				// positions within its adapter's item count.
				val ni = swipeItems?.value!![position]

				curPosition = position
				referrerUrl = curUrl
				curUrl = ni?.url
				// Plain equality with the home url, without the trim that setPagerAdapter applies.
				isHp = curUrl == getHomePageUrl(
					requireContext().resources, true
				)
				// Check if needed to show ADV or not
				if (!hasProduct() && (activity as NewMainActivity?)!!.toShowDfp) {
					//Need to show advertising
					if (activity is NewMainActivity) {
						// An empty string in the home slot requests the home banner, while the
						// section slot gets the page url; only one slot is set at a time.
						if (isHp) {
							(activity as NewMainActivity?)?.dfpHpLoadUrlState?.value = ""
							(activity as NewMainActivity?)?.dfpSectionLoadUrlState?.value = null

							if(showLimitedOffer)
								binding.purchaseBannerDynamicLayout.visibility = View.VISIBLE
						} else {
							(activity as NewMainActivity?)?.dfpHpLoadUrlState?.value = null
							(activity as NewMainActivity?)?.dfpSectionLoadUrlState?.value = curUrl
							binding.purchaseBannerDynamicLayout.visibility = View.GONE
						}
					}
				} else {
					//No need to show advertising
					(activity as NewMainActivity).dfpHpLoadUrlState?.value = null
					(activity as NewMainActivity).dfpSectionLoadUrlState?.value = null
				}

				// Clearing curSecName keeps a restored state from putting a section title on the
				// home page.
				if (isHp) {
					curSecName = null
					setHpHeader()

					try {
						sendAnalyticsEvent(requireContext(),
							"Swipe_Section",
							getString(R.string.analytics_screen_main),
							null,
							null,
							null)
						val params = Bundle()
						params.putString(Param.section_name,
							getString(R.string.analytics_screen_main))
						firebaseAnalytics(context, "Swipe_Section", params)
					} catch (e: Exception) {
					}

					try {
						// The home page splash ad check uses the site url plus the mobile
						// parameter, not curUrl.
						val hpUrl =
							getString(R.string.site_url) + "/" + urlMobileParam

						SplashManager.checkMaavaronAd(requireContext(), hpUrl, pager)
					} catch (e: Exception) {
					}
				} else {
					val ni = swipeItems?.value!![position]
					val secHeader = ni?.name

					if (secHeader != null) {
						setSectionHeader(secHeader)
						curSecName = secHeader
					}

					// The section name is sent even when null, since only the header update checks
					// for it.
					sendAnalyticsEvent(requireContext(),
						"Swipe_Section",
						secHeader,
						null,
						null,
						null)

					val params = Bundle()
					params.putString(Param.section_name, secHeader)
					firebaseAnalytics(context, "Swipe_Section", params)
					try {
						SplashManager.checkMaavaronAd(requireContext(),
							curUrl,
							pager)
					} catch (e:Exception) {
						// If the check with the page url throws, it is run again with no url so
						// the pager still gets a check.
						SplashManager.checkMaavaronAd(requireContext(),
							null,
							pager)
					}
				}

				// Runs for both home and section pages so the bottom bar follows every swipe.
				setBottomNavigationBarIndicatorPosition(curUrl)
				report = true

			}

			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int,
			) {
			}

			override fun onPageScrollStateChanged(state: Int) {
				super.onPageScrollStateChanged(state)
				// Only a drag followed by settling counts as a user swipe; a programmatic page
				// change skips the drag state.
				if (previousState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING) {
					// Stores the swipe time in milliseconds since the epoch.
					Preferences.getInstance().setLongPreference(
						"lastSwipedDate",
						Date().time
					)

					AnalyticsHub.getInstance()?.action(null,
						null,
						Utils.BI_ACTION_PAGE_SWIPE,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						"swipe",
						"Content",
						null,
						null,
						null,
						null,
						null,
						if (isHp) "Home" else "Section",
						null,
						if (isHp) getString(R.string.site_url) else curUrl,
						null,
						null,
						null,
						null,
						null,
						null)
				}

				// Updated last so the comparison above always sees the state before this change.
				previousState = state
			}
		}

		pager.registerOnPageChangeCallback(onPageChangeListener!!)
	}

	/**
	 * Maps the url to a bottom bar tab: farLeft 0, left 1, right 3, farRight 4; index 2 is never
	 * chosen here. Both sides of each comparison may be null, and two nulls count as equal.
	 */
	private fun setBottomNavigationBarIndicatorPosition(curUrl: String?) {
		val farLeftItem = MainController.getInstance().getButtonItem("farLeft")
		val leftItem = MainController.getInstance().getButtonItem("left")
		val rightItem = MainController.getInstance().getButtonItem("right")
		val farRightItem = MainController.getInstance().getButtonItem("farRight")

		if (farLeftItem?.path.equals(curUrl, false)) {
			if (activity is NewMainActivity) {
				(activity as NewMainActivity?)?.isIndicatorEnabledState?.value = true
				(activity as NewMainActivity?)?.selectedTabIndexState?.value = 0
				if (activity is NewMainActivity) (activity as NewMainActivity?)?.lastClickedTab = "farLeft"
			}
		} else if (leftItem?.path.equals(curUrl, false)) {
			if (activity is NewMainActivity) {
				(activity as NewMainActivity?)?.isIndicatorEnabledState?.value = true
				(activity as NewMainActivity?)?.selectedTabIndexState?.value = 1
				if (activity is NewMainActivity) (activity as NewMainActivity?)?.lastClickedTab = "left"
			}
		} else if (rightItem?.path.equals(curUrl, false)) {
			if (activity is NewMainActivity) {
				(activity as NewMainActivity?)?.isIndicatorEnabledState?.value = true
				(activity as NewMainActivity?)?.selectedTabIndexState?.value = 3
				if (activity is NewMainActivity) (activity as NewMainActivity?)?.lastClickedTab = "right"
			}
		} else if (isHp || (farRightItem?.path.equals(curUrl, false))) {
			if (activity is NewMainActivity) {
				(activity as NewMainActivity?)?.isIndicatorEnabledState?.value = true
				(activity as NewMainActivity?)?.selectedTabIndexState?.value = 4
				if (activity is NewMainActivity) (activity as NewMainActivity?)?.lastClickedTab = "farRight"
			}
		} else {
			// A url that matches no button turns the indicator off but keeps the previously
			// selected index.
			if (activity is NewMainActivity)
				(activity as NewMainActivity?)?.isIndicatorEnabledState?.value = false
		}
	}

	/**
	 * Sets the header height to the screen height times the header ratio, rounded to whole pixels,
	 * and optionally a top margin of the status bar height; failures are ignored.
	 */
	protected open fun setHeaderSizeAndPadding(addStatusBarMargin: Boolean) {
		//after setting the correct path header top bar, we need to set the padding of the whole header
		try {
			val statusBarHeight = getStatusBarHeight(requireContext())
			val headerHeight = Math.round(getScreenHeight(requireContext()) * GlobalActivity.HEADER_HEIGHT_RATIO)
			if (headerLayout != null) {

				val headerLayoutParams =
					headerLayout!!.layoutParams as RelativeLayout.LayoutParams
				if (addStatusBarMargin) headerLayoutParams.topMargin = statusBarHeight
				headerLayoutParams.height = headerHeight
				headerLayout!!.layoutParams = headerLayoutParams
			}
		} catch (e: Exception) {
		}
	}

	/**
	 * Rebuilds the list from the controller and a new adapter, then jumps to the last index, the
	 * home page.
	 */
	fun gotoHomePage() {
		curUrl = getHomePageUrl(resources, true)
		isHp = true
		curSecName = null
		setHpHeader()
		swipeItems?.value =  mainController?.getSwipeItems(resources)
		setPagerAdapter()

		// Needed because setPagerAdapter starts at a saved non-zero curPosition, which would not
		// be the home page.
		pager.setCurrentItem(swipeItems?.value!!.size-1, false)
	}

	/**
	 * Inner so each page can read this fragment's resources; a FragmentStateAdapter bound to a
	 * fragment keeps its pages in that fragment's child fragment manager.
	 */
	inner class NewMainPageAdapter(val navItems: ArrayList<NavigationItem>?) :
		FragmentStateAdapter(this@SectionPagerFragment) {
		override fun getItemCount(): Int {
			// A null list yields an empty pager rather than an error.
			return navItems?.size ?: 0
		}

		override fun createFragment(position: Int): Fragment {
			val bundle = Bundle()
			val ni = navItems?.get(position)
			try {
				bundle.putString("url", ni?.url)
				bundle.putString("name", ni?.name)

				// Each page learns if it is the home page by comparing its url to the home url,
				// the same test as in onPageSelected.
				bundle.putBoolean("isHp", ni?.url == getHomePageUrl(requireContext().resources, true))

			} catch (e: Exception) {
			}

			// Each page gets a reference to this pager fragment as well as its arguments bundle.
			val newFragment = SectionPageFragmentCompose(this@SectionPagerFragment)
			newFragment.arguments = bundle
			return newFragment
		}
	}

	private fun hideDfp() {
		(activity as NewMainActivity).dfpHpLoadUrlState?.value = null
		(activity as NewMainActivity).dfpSectionLoadUrlState?.value = null
	}

	private fun showDfp() {
		if (!Preferences.getInstance().isPayer) {
			// Only one slot is set; the other keeps its last value, so hideDfp must have cleared
			// it beforehand.
			if (isHp) {
				(activity as NewMainActivity).dfpHpLoadUrlState?.value = ""
			} else {
				(activity as NewMainActivity).dfpSectionLoadUrlState?.value = curUrl
			}
		}
	}

	/**
	 * Picks home page popups by the app run counter; any exception, such as a missing list or null
	 * field, ends the whole pass without showing anything.
	 */
	private fun checkRunningTimesForPopUps() {
		try {
			val runningTimes: Int = Preferences.getInstance().getIntPreference("runningTimes", 0)
			val type = object : TypeToken<ArrayList<Popup?>?>() {}.type
			// The popup list is read from a preference stored as an object of the given type; a
			// null result makes the cast throw into the catch.
			for (popup in Preferences.getInstance().getObjectPreference("popupObjectsArray", type) as ArrayList<Popup>) {
				if (popup!!.displayType == null) continue
				if (popup!!.displayType!!.trim { it <= ' ' }.equals("homePage", true)) {
					val startCounting = popup!!.displayFirst!!
					// Example: displayFirst 3 gives 2, so with frequency 4 the popup shows on run
					// 2 and then on runs 6, 12, 18 and so on, each a multiple of 2+4.
					val adjustedStartCounting: Int = startCounting - 1

					// display pop up when startCounting value matches runningTimes
					if ((activity as NewMainActivity?)!!.showVersionBottomSheetState.value as Boolean) continue
					// Popups are skipped while the version bottom sheet is showing; && binds
					// tighter than ||, so a matching first run shows the popup regardless of
					// frequency.
					if (runningTimes == adjustedStartCounting || (runningTimes > adjustedStartCounting && popup!!.frequency!! > 0) && (runningTimes % (adjustedStartCounting + popup!!.frequency!!) == 0)) {
						if (showPopupUserType(popup!!.userType) && toShowPopup(popup)) {
							// These three names are not shown here but stored as the menu popup
							// for a later screen, replacing any earlier one.
							if (popup.name != "mostPopular" && popup.name != "myObradex" && popup.name != "menuButton") {
								// The push popup asks for notification permission only when it is
								// denied; with permission granted it falls through and is shown
								// like any other popup.
								if (popup.name?.lowercase(Locale.ROOT) == "pushactivation" && ContextCompat.checkSelfPermission(
										requireContext(),
										Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) PushUtil.launchNotificationsPermission(
									requireActivity() as ComponentActivity) else if (popup.name?.lowercase(
										Locale.ROOT) == "hidebanner") {
									try {
										Utils.handleHideBannerPopup(context as Activity?, popup)
									} catch (ignore: java.lang.Exception) {
									}
								} else {
									// The dark mode popup is skipped when dark mode already
									// applies or was clicked before; continue also skips marking
									// popupShown.
									if (popup.name?.lowercase(Locale.ROOT) == "darkmode") {
										if (needToActivateDarkMode(context) || Preferences.getInstance().getBooleanPreference(
												"darkModeClicked",
												false)) continue //Don't Show popup
									}
									// Sends a view action for the popup before posting it to the
									// activity.
									try {
										if (popup.biData != null) {
											val biData = popup.biData
											sendDynamicBiAction(biData!!.bidataJson, null,
												"Home", "", null, true)
										}
									} catch (ignore: java.lang.Exception) {
									}
									// The loop goes on after a match, so a later matching popup
									// replaces the one posted to popupState.
									popup.pageType = "Home"
									(activity as NewMainActivity).popupState?.value = popup
								}
							} else {
								val typePopup = object : TypeToken<Popup?>() {}.type
								Preferences.getInstance().removeVal("menuPopupToShow")
								Preferences.getInstance().setObjectPreference("menuPopupToShow", popup, typePopup)
							}

							(activity as NewMainActivity?)!!.popupShown = true
						}
					}
				}
			}
		} catch (e: Exception) {
		}
	}

	/**
	 * Applies dark or light colors to the header background, title and back icon, following
	 * needToActivateDarkMode; errors are ignored.
	 */
	fun setHeaderTheme() {
		try {
			if (needToActivateDarkMode(activity)) {
				if (headerLayout != null) headerLayout?.setBackgroundColor(
					getColor(
						activity,
						R.color.section_header_bg_dark
					)
				)
				binding.topBar.title.setTextColor(
					getColor(
						activity,
						R.color.section_header_name_dark
					)
				)

				binding.topBar.back.setImageDrawable(
					if (activity != null)
						ContextCompat.getDrawable(
							activity!!,
							R.drawable.new_header_back_dark)
					else
						null)
			} else {
				if (headerLayout != null) headerLayout?.setBackgroundColor(
					getColor(
						activity,
						R.color.white
					)
				)
				binding.topBar.title.setTextColor(
					getColor(
						activity,
						R.color.header_section_name
					)
				)
				binding.topBar.back.setImageDrawable(
					if (activity != null)
					ContextCompat.getDrawable(
						activity!!,
						R.drawable.new_header_back) else null)
			}
		} catch (ignore: java.lang.Exception) { }
	}
}

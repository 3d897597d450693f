package com.renvevik.activities

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.obradex.R
import com.obradex.databinding.ActivityNewMainBinding
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.fragments.main.SectionPagerFragment
import com.renvevik.objects.Article
import com.renvevik.objects.BreakingNews
import com.renvevik.objects.MainPageData
import com.renvevik.objects.Popup
import com.renvevik.services.PodcastMediaService
import com.renvevik.ui.BottomNavItem
import com.renvevik.ui.BottomNavigationBar
import com.renvevik.ui.IconMenuView
import com.renvevik.ui.MenuBottomSheet
import com.renvevik.ui.PodcastBarPlayer
import com.renvevik.ui.PodcastBottomSheet
import com.renvevik.ui.closePodcastDialog
import com.renvevik.ui.hideShareLayout
import com.renvevik.ui.sendTabBi
import com.renvevik.util.DataUtil
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.PushUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.GetArticlesViewModel
import com.renvevik.viewmodel.ReadingListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BreakingNewsLayout
import unnamed.NetworkAlertContent
import unnamed.PopupLayout
import unnamed.PopupMenuLayout
import unnamed.ShareLayout
import unnamed.StandAloneReadingListAlertsLayout
import unnamed.SuccessLoginPopup
import unnamed.VersionBottomSheetContent
import java.io.File
import java.util.Locale

/**
 * The main screen: the navigation host of main_nav_graph with the Compose layers the
 * screens share over it (bottom tab bar and ad strip, menu, podcast bar and player, share and
 * reading list layouts, popups, breaking news, the network alert and the version sheet). Fragments
 * and composables drive those layers through the states below.
 */
class NewMainActivity : GlobalActivity() {

    companion object {
        val BOTTOM_NAV_BAR_HEIGHT = 56.dp
        val BOTTOM_DFP_BAR_HEIGHT = 50.dp
        /**
         * Breaking news is read back from preferences every 30 seconds.
         */
        private const val BREAKING_NEWS_CHECK_INTERVAL = 30_000L
        /**
         * Forward and rewind step of 15 seconds.
         */
        private const val PODCAST_SKIP_MS = 15_000L
    }

    private lateinit var binding: ActivityNewMainBinding

    val readingListViewModel: ReadingListViewModel by ViewModelLazy(
        ReadingListViewModel::class, ViewModelStoreProvider2(this), ViewModelFactoryProvider1(this),
        ViewModelExtrasProvider3(null, this)
    )
    private val getArticlesViewModel: GetArticlesViewModel by viewModels()

    // Page the user is on, for analytics and ad requests
    var currentPageType = "Home"
    var pageUrl: String? = null

    var isFromPush = false
    var toShowDfp = true
    var popupShown = false
    var mUploadMessage: ValueCallback<Array<Uri>>? = null

    // The tab that was selected before the current screen, restored when that screen is left
    var lastClickedTab = ""
        set(value) {
            field = value
            // A tab name that tabIndex does not know leaves the selected tab as it was.
            tabIndex(value)?.let { selectedTabIndexState.value = it }
        }

    /**
     * A property whose name starts with "is" gets a JVM getter with the same name as the function
     * below, and the two would clash. The renamed getter avoids that, as in the two pairs after
     * it.
     */
    @get:JvmName("isDarkModeState")
    val isDarkMode = mutableStateOf(false)
    fun isDarkMode() = isDarkMode
    @get:JvmName("isConnectedStateValue")
    val isConnectedState = mutableStateOf(true)
    fun isConnectedState() = isConnectedState
    @get:JvmName("isIndicatorEnabledStateValue")
    val isIndicatorEnabledState = mutableStateOf(true)
    fun isIndicatorEnabledState() = isIndicatorEnabledState

    /**
     * Index 4 is "farRight" in tabIndex, so that tab starts selected.
     */
    val selectedTabIndexState = mutableStateOf(4)
    val showBottomAd = mutableStateOf(true)
    val hideBottomBar = mutableStateOf(false)
    val dfpHpLoadUrlState = mutableStateOf<String?>(null)
    val dfpSectionLoadUrlState = mutableStateOf<String?>(null)
    val dfpArticleLoadUrlState = mutableStateOf<String?>(null)
    val popupState = mutableStateOf<Popup?>(null)
    val popupMenuState = mutableStateOf<Popup?>(null)
    val openBottomSheetState = mutableStateOf(false)
    val sharedArticle = mutableStateOf<Article?>(null)
    val readingListAlertsArticle = mutableStateOf<Article?>(null)
    val loginReturned = mutableStateOf(false)
    val successLoginPopupState = mutableStateOf(false)
    val breakingNewsState = mutableStateOf<BreakingNews?>(null)
    val showVersionBottomSheetState = mutableStateOf(false)
    val versionBottomSheetCloseState = mutableStateOf(false)
    // The main page data once loaded: the bottom tabs take their buttons from it
    val mainPageDataState = mutableStateOf<MainPageData?>(null)

    // Lottie animations of the menu button in the middle of the bottom bar
    val alef2CloseAnim = "alef2close.json"
    val close2AlefAnim = "close2alef.json"
    val alef2MenuAnim = "alef2menu.json"
    val menu2AlefAnim = "menu2alef.json"
    val menuAnimationButton = mutableStateOf("")

    // Podcast player
    val currentPodcast = mutableStateOf<Article?>(null)
    val podcastDialogState = mutableStateOf(false)
    val podcastIsPodcastLoading = mutableStateOf(false)
    val podcastIsPlayingState = mutableStateOf(false)
    val podcastProgress = mutableStateOf(0f)
    val podcastDuration = mutableStateOf(0L)
    val podcastCurrentTime = mutableStateOf("00:00")
    val podcastEndTime = mutableStateOf("00:00")
    val podcastSpeed = mutableStateOf(1f)
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null

    /**
     * This is a property because registration has to happen before the activity starts. The result
     * is not used.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any content, so the first frame already has the right theme.
        isDarkMode.value = Utils.needToActivateDarkMode(this)
        binding = ActivityNewMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.addOnDestinationChangedListener { _, destination, arguments ->
            currentPageType = when (destination.id) {
                // With no arguments or no isMain the pager counts as Home. Only an explicit false
                // makes it Section.
                R.id.sectionPagerFragment -> if (arguments?.getBoolean("isMain", true) != false) "Home" else "Section"
                R.id.articlePagerFragment, R.id.staticArticleFragment, R.id.storyArticleFragment -> "Article"
                else -> "Misc"
            }
            // curUrl wins over url. With neither, the last page URL stays.
            pageUrl = arguments?.getString("curUrl") ?: arguments?.getString("url") ?: pageUrl
        }
        binding.bottomMargin.setContent { BottomBar() }
        // Added after the layout, so these layers draw over every screen.
        addContentView(ComposeView(this).apply { setContent { Overlays() } },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        getContent()
        PushUtil.launchNotificationsPermission(this)
        mediaBrowser = MediaBrowserCompat(this, ComponentName(this, PodcastMediaService::class.java),
            object : MediaBrowserCompat.ConnectionCallback() {
                override fun onConnected() {
                    // mediaBrowser is assigned before onStart connects it, so it is set when this
                    // runs.
                    mediaController = MediaControllerCompat(this@NewMainActivity, mediaBrowser!!.sessionToken).apply {
                        registerCallback(object : MediaControllerCompat.Callback() {
                            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) = updateControlsFromController()
                        })
                    }
                    // Reads the current state once, because the callback fires only on later
                    // changes.
                    updateControlsFromController()
                }
            }, null)
    }

    /**
     * Loads the main page data (tab buttons, menu, swipe sections, configuration) as the older
     * LaunchActivity did before it opened the main screen; a failed load leaves what earlier runs cached.
     */
    private fun getContent() {
        // Brightspot home pages need the _app=true query parameter so the server returns the app variant
        val url = Utils.getHomePageUrl(resources, false) + if (Utils.isBrightspot()) "/?_app=true" else ""
        // Results arrive only while the activity is at least started, and stop on destroy.
        getArticlesViewModel.getMainPageData(url).observe(this) { mainPageData ->
            if (mainPageData == null) return@observe
            mainPageData.navigationItems = DataUtil.setNavItemsList(resources, mainPageData.navigationItems, false)
            mainPageData.swipeItems = DataUtil.setNavItemsList(resources, mainPageData.swipeItems, true)
            val controller = MainController.getInstance()
            // The controller gets the data before the state changes, because the bottom bar reads
            // its buttons from the controller when that state keys it.
            controller.setMainPageData(mainPageData)
            mainPageDataState.value = mainPageData
            mainPageData.config?.let { config ->
                controller.maavaron = config.maavaron?.toIntOrNull() ?: 0
                controller.topAdSize = config.topAdSize?.toIntOrNull() ?: 0
                controller.topAdWidth = config.topAdWidth?.toIntOrNull() ?: 0
                controller.topAdSize1 = config.topAdSize1?.toIntOrNull() ?: 0
                controller.topAdWidth1 = config.topAdWidth1?.toIntOrNull() ?: 0
                controller.transparentHeaderInArticles = config.transparentHeaderInArticles
                // The paywall stays on unless the server sends "false"
                Preferences.getInstance().setBooleanPreference("paywall", !config.paywall.equals("false", true))
                controller.pushTagsList = config.pushTags
            }
            if (Preferences.getInstance().isLoggedIn) Utils.setReadingListIds(this)
            checkVersion()
            // A home pager that was built before the data came (nothing cached) has no pages: build it again
            val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val pagerFragment = host.childFragmentManager.primaryNavigationFragment as? SectionPagerFragment
            if (pagerFragment?.view != null && pagerFragment.pager.adapter == null && host.navController.currentDestination?.id == R.id.sectionPagerFragment) {
                // popUpTo inclusive replaces the empty pager instead of stacking a second one on
                // it.
                host.navController.navigate(R.id.sectionPagerFragment, null, NavOptions.Builder().setPopUpTo(R.id.sectionPagerFragment, true).build())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // connect throws when the browser is not disconnected, e.g. while still connecting; that
        // is ignored.
        try { mediaBrowser?.connect() } catch (_: Exception) { }
    }

    override fun onResume() {
        super.onResume()
        // Back in the app after enough purchase clicks: the special offer (as the older MainActivity)
        Utils.checkSpecialOfferPopupToShow(this, pageType)
    }

    override fun onStop() {
        super.onStop()
        mediaBrowser?.disconnect()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the latest intent.
        setIntent(intent)
        // The link check must run first. It skips while pushArticleId is present, and the push
        // check removes that extra.
        checkIfDynamicLink(intent)
        checkIfPushMessage(intent, true)
    }

    override fun getPageType(): String = currentPageType

    /** The bottom of the screen: the tab bar with the menu button over its middle, or the podcast bar. */
    @Composable
    private fun BottomBar() {
        if (hideBottomBar.value) return
        Column(modifier = Modifier.fillMaxWidth()) {
            if (currentPodcast.value != null && !podcastDialogState.value) {
                PodcastBarPlayer(this@NewMainActivity, { togglePlayPause(podcastIsPlayingState.value) }, { stopPodcast() })
            }
            Box(contentAlignment = Alignment.TopCenter) {
                val controller = MainController.getInstance()
                // The tab buttons come from the controller, not from state, so the bar is rebuilt
                // whenever the page data changes.
                key(mainPageDataState.value) {
                    BottomNavigationBar(this@NewMainActivity, controller.getButtonItem("farLeft"), controller.getButtonItem("left"),
                        controller.getButtonItem("right"), controller.getButtonItem("farRight"),
                        isIndicatorEnabledState, selectedTabIndexState) { onTabClick(it) }
                }
                // With no indication, the menu button shows no ripple over its animation.
                Box(modifier = Modifier.clickable(remember { MutableInteractionSource() }, null) { toggleMenu() }) {
                    IconMenuView(this@NewMainActivity, menuAnimationButton.value)
                }
            }
        }
    }

    /** Layers over the whole screen; each shows only while its state asks for it. */
    @Composable
    private fun Overlays() {
        val activity = this
        // The launch intent's push or link and the breaking news checks run once the screen is up
        LaunchedEffect(Unit) { LaunchedEffectAction(activity).invoke() }
        // Later children draw over earlier ones, so the login popup is topmost.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            if (openBottomSheetState.value) MenuBottomSheet(activity, openBottomSheetState)
            Box(modifier = Modifier.align(Alignment.TopCenter)) { BreakingNewsLayout(activity, breakingNewsState) }
            NetworkAlertContent(isConnectedState)
            PopupLayout(activity, popupState.value)
            PopupMenuLayout(activity, popupMenuState.value)
            if (sharedArticle.value != null) ShareLayout(activity, sharedArticle.value, loginReturned)
            StandAloneReadingListAlertsLayout(activity, readingListAlertsArticle.value)
            PodcastBottomSheet(activity, podcastDialogState,
                onProgressChanged = { mediaController?.transportControls?.seekTo(it.toLong()) },
                onPlayPause = { togglePlayPause(podcastIsPlayingState.value) },
                onForward = { seekBy(PODCAST_SKIP_MS) },
                onRewind = { seekBy(-PODCAST_SKIP_MS) },
                onSpeed = { changeSpeed() },
                onRegisterPodcast = { registerPodcast() },
                onClose = { closePodcastDialog(activity) })
            VersionBottomSheetContent(showVersionBottomSheetState, versionBottomSheetCloseState,
                MainController.getInstance().mainPageData?.config?.androidRecommendedVersionMessage,
                MainController.getInstance().mainPageData?.config?.googlePlayURL)
            SuccessLoginPopup(successLoginPopupState)
        }
    }

    /**
     * Positions of the bar from left to right; "home" is the menu button in the middle.
     */
    private fun tabIndex(tab: String): Int? = when (tab) {
        "farLeft" -> 0
        "left" -> 1
        "home" -> 2
        "right" -> 3
        "farRight" -> 4
        else -> null
    }

    /** Opens or closes the menu sheet, playing the matching animation of the menu button. */
    fun toggleMenu() {
        openBottomSheetState.value = !openBottomSheetState.value
        // Chosen after the flip, so opening plays the close animation.
        menuAnimationButton.value = if (openBottomSheetState.value) alef2CloseAnim else close2AlefAnim
    }

    private fun onTabClick(item: BottomNavItem) {
        // The middle button opens the menu instead of navigating.
        if (item.buttonPosition == "home") {
            toggleMenu()
            return
        }
        sendTabBi(this, item, false)
        openBottomSheetState.value = false
        isIndicatorEnabledState.value = true
        // A tab without a link path stops here, after the menu has been closed.
        val path = item.link?.path ?: return
        try {
            // Either form of the for-me link opens that page, which is told both the previous and
            // the clicked tab.
            if (path.contains(getString(R.string.my_section_deepl_link_id)) || path.contains(getString(R.string.my_section_deepl_link_id_new))) {
                val b = Bundle()
                b.putSerializable("lastClickedTab", lastClickedTab)
                b.putSerializable("curClickedTab", item.buttonPosition)
                b.putSerializable("fromUrl", path)
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_forMePage, b)
            } else {
                gotoSection(item.label ?: "", path, pageUrl)
            }
        } catch (_: Exception) {
        }
    }

    fun gotoSection(sectionName: String, url: String, fromUrl: String?) {
        com.renvevik.ui.gotoSection(this, sectionName, url, fromUrl)
    }

    /** Shares an image found in a page, with its title and text, to the app the provider names (any app when null). */
    fun getImage(imageUrl: String?, title: String?, text: String?, provider: String?) {
        lifecycleScope.launch {
            val uri = try {
                withContext(Dispatchers.IO) {
                    // submit().get() blocks until the download ends, hence the IO dispatcher.
                    val file = Glide.with(this@NewMainActivity).asFile().load(imageUrl).submit().get()
                    // One fixed file name, so each share overwrites the last image.
                    val shared = File(cacheDir, "shared_image.jpg")
                    file.copyTo(shared, true)
                    // The authority must match the provider declared for the app. Otherwise this
                    // throws and the share goes out as text.
                    FileProvider.getUriForFile(this@NewMainActivity, "$packageName.fileprovider", shared)
                }
            } catch (_: Exception) {
                null
            }
            val intent = Intent(Intent.ACTION_SEND).apply {
                // A failed download still shares the title and text as plain text.
                type = if (uri != null) "image/*" else "text/plain"
                uri?.let { putExtra(Intent.EXTRA_STREAM, it) }
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT, listOfNotNull(title, text).joinToString("\n"))
                // Lets the receiving app read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Any other provider code leaves the package unset but still skips the chooser.
                when (provider) {
                    "fb" -> setPackage("com.facebook.katana")
                    "wa" -> setPackage("com.whatsapp")
                    "tw" -> setPackage("com.twitter.android")
                }
            }
            try {
                startActivity(if (provider == null) Intent.createChooser(intent, title) else intent)
            } catch (_: Exception) {
                // When the named app cannot take the intent, this falls back to the chooser for
                // any app.
                startActivity(Intent.createChooser(intent.setPackage(null), title))
            }
        }
    }

    /** Opens an article or section that a push or deep link asked for. */
    fun checkIfPushMessage(intent: Intent, fromNewIntent: Boolean) {
        val pushArticleId = intent.getStringExtra("pushArticleId")
        val pushSectionId = intent.getStringExtra("pushSectionId")
        try {
            // An article id wins when both ids are present.
            if (pushArticleId != null) {
                isFromPush = true
                val b = Bundle()
                b.putSerializable("pushArticleId", pushArticleId)
                b.putSerializable("isDeepLinking", intent.getBooleanExtra("isDeepLinking", false))
                b.putSerializable("from", getString(R.string.main_page_main_title))
                b.putSerializable("referrerUrl", "push")
                // Passed as the string "true", not as a boolean.
                b.putSerializable("isSingle", "true")
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_articlePagerFragment, b)
            } else if (pushSectionId != null) {
                isFromPush = true
                gotoSection(intent.getStringExtra("pushSectionName") ?: "", pushSectionId, "push")
            }
        } catch (ex: Exception) {
            // Failures are logged, and the extras are still removed below.
            NewSsoUtil.sendKibanaLogRequest(this, "ERROR", "NewMainActivity checkIfPushMessage fromNewIntent=$fromNewIntent: $ex")
        }
        // Each push is opened once
        intent.removeExtra("pushArticleId")
        intent.removeExtra("pushSectionId")
    }

    /** Opens the author, agents page or section of a dynamic link, unless a push comes with it. */
    fun checkIfDynamicLink(intent: Intent) {
        val url = intent.getStringExtra("dynamicLinkSectionUrl") ?: return
        // With a push or a screen to open, the link is left in the intent and not opened.
        if (intent.getStringExtra("pushArticleId") != null || intent.getStringExtra("openScreen") != null) return
        try {
            val navController = findNavController(R.id.nav_host_fragment)
            if (url.contains("WRITER-") || url.lowercase(Locale.ROOT).contains("writer")) {
                val b = Bundle()
                // 7 is the length of "WRITER-", e.g. "a/WRITER-123" gives "123". A writer URL
                // without that marker goes through getBsIdFromUrl.
                b.putSerializable("authorId", if (url.contains("WRITER-")) url.substring(url.indexOf("WRITER-") + 7) else Utils.getBsIdFromUrl(url))
                navController.navigate(R.id.action_global_authorFragment, b)
            } else if (url.contains("/agents")) {
                navController.navigate(R.id.action_global_agentMainFragment)
            } else {
                gotoSection("", url, null)
            }
        } catch (_: Exception) {
        }
        intent.removeExtra("dynamicLinkSectionUrl")
    }

    /** Shows the newest breaking news that BreakingNewsService stored and the user has not opened or closed yet. */
    fun startBreakingNewsCheck() {
        lifecycleScope.launch {
            // The loop ends only when lifecycleScope is cancelled on destroy. Each call starts
            // another loop.
            while (true) {
                try {
                    val news = Preferences.getInstance().getObjectPreference("breakingNewsObject", BreakingNewsTypeToken().type) as BreakingNews?
                    val clicked = Preferences.getInstance().getStringSetPreference("breakingNewsClickedArray")
                    // Shown only when it has a title, is not already on screen and was not clicked
                    // before.
                    if (news?.title != null && breakingNewsState.value?.articleId != news.articleId && clicked?.contains(news.articleId) != true) {
                        breakingNewsState.value = news
                    }
                } catch (_: Exception) {
                }
                // delay stays outside the try, so the cancellation it throws is not swallowed and
                // the loop can end.
                delay(BREAKING_NEWS_CHECK_INTERVAL)
            }
        }
    }

    private fun checkVersion() {
        val recommended = MainController.getInstance().mainPageData?.config?.androidRecommendedVersion ?: return
        try {
            val current = packageManager.getPackageInfo(packageName, 0).versionName ?: return
            // Parts are compared as numbers, with missing or non-numeric parts as 0. So "1.10" is
            // above "1.9", and "2.3" is below "2.3.1".
            val cur = current.split(".").map { it.toIntOrNull() ?: 0 }
            val rec = recommended.split(".").map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(cur.size, rec.size)) {
                val c = cur.getOrElse(i) { 0 }
                val r = rec.getOrElse(i) { 0 }
                if (c != r) {
                    // The first differing part decides. Equal versions leave the sheet state
                    // unchanged.
                    showVersionBottomSheetState.value = c < r
                    return
                }
            }
        } catch (_: Exception) {
        }
    }

    /** Copies the state of the podcast session into the states that the player and the bar show. */
    fun updateControlsFromController() {
        val controller = mediaController ?: return
        val state = controller.playbackState
        val duration = controller.metadata?.getLong(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
        podcastIsPlayingState.value = state?.state == PlaybackStateCompat.STATE_PLAYING
        podcastIsPodcastLoading.value = state?.state == PlaybackStateCompat.STATE_BUFFERING ||
            state?.state == PlaybackStateCompat.STATE_CONNECTING
        val position = state?.position ?: 0L
        // Progress is in milliseconds, on the same scale as podcastDuration.
        podcastProgress.value = position.toFloat()
        podcastDuration.value = duration
        podcastCurrentTime.value = formatTime(position)
        podcastEndTime.value = formatTime(duration)
        // A missing or zero speed keeps the last one shown.
        podcastSpeed.value = state?.playbackSpeed?.takeIf { it > 0f } ?: podcastSpeed.value
    }

    private fun formatTime(ms: Long): String {
        // Minutes are not wrapped into hours: 3,725,000 ms gives "62:05".
        val s = ms / 1000
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60)
    }

    /** Pauses the podcast when it plays; otherwise plays the current podcast. */
    fun togglePlayPause(isPlaying: Boolean) {
        // Does nothing until the session is connected.
        val controls = mediaController?.transportControls ?: return
        if (isPlaying) {
            controls.pause()
        } else {
            val article = currentPodcast.value ?: return
            val audio = article.audio
            if (audio.isNullOrEmpty()) return
            // The title and image go to the media session along with the URI.
            val extras = Bundle()
            extras.putString("title", article.title)
            extras.putString("image", article.podcastImage)
            controls.playFromUri(Uri.parse(audio), extras)
        }
    }

    private fun seekBy(ms: Long) {
        val position = mediaController?.playbackState?.position ?: return
        // Never below 0: at 10 s, rewinding 15 s goes to 0.
        mediaController?.transportControls?.seekTo((position + ms).coerceAtLeast(0))
    }

    private fun changeSpeed() {
        val speeds = listOf(1f, 1.25f, 1.5f, 2f, 0.75f)
        // Cycles 1, 1.25, 1.5, 2, 0.75 and back to 1. A speed not in the list gives index -1, so 1
        // comes next.
        podcastSpeed.value = speeds[(speeds.indexOf(podcastSpeed.value) + 1) % speeds.size]
        mediaController?.transportControls?.setPlaybackSpeed(podcastSpeed.value)
    }

    private fun registerPodcast() {
        val link = Preferences.getInstance().getStringPreference("playerNativeLink") ?: return
        try {
            // A link that no app can open is ignored.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (_: Exception) {
        }
    }

    private fun stopPodcast() {
        mediaController?.transportControls?.stop()
        closePodcastDialog(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes the topmost layer first: the menu, then the podcast player, then the share
        // layout.
        when {
            openBottomSheetState.value -> toggleMenu()
            podcastDialogState.value -> podcastDialogState.value = false
            sharedArticle.value != null -> hideShareLayout(this)
            else -> super.onBackPressed()
        }
    }
}

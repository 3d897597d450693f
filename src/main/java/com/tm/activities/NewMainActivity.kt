package com.tm.activities

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.evmevex.R
import com.google.gson.reflect.TypeToken
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.data.model.ReadingListViewModel
import com.tm.objects.Article
import com.tm.objects.Link
import com.tm.objects.Popup
import com.tm.ui.BottomNavItem
import com.tm.ui.BottomNavigationBar
import com.tm.ui.IconMenuView
import com.tm.ui.MenuBottomSheet
import com.tm.ui.PodcastBarPlayer
import com.tm.ui.PodcastDialog
import com.tm.ui.closePodcastDialog
import com.tm.ui.gotoSection
import com.tm.util.Utils

/**
 * The older version's main screen: the pages of the main navigation graph above a bottom bar
 * with its tabs, ad and podcast player, the menu sheet and the podcast dialog.
 */
class NewMainActivity : BottomMenuLayoutActivity() {

    companion object {
        val BOTTOM_NAV_BAR_HEIGHT = 56.dp
        val BOTTOM_DFP_BAR_HEIGHT = 50.dp
        /**
         * The request code is matched in onActivityResult, where mUploadMessage gets its answer.
         */
        private const val FILE_CHOOSER_REQUEST = 20
    }

    var pageUrl: String? = null
    val dfpHpLoadUrlState = mutableStateOf<String?>(null)
    val dfpSectionLoadUrlState = mutableStateOf<String?>(null)
    val dfpArticleLoadUrlState = mutableStateOf<String?>(null)
    val menuAnimationButton = mutableStateOf("")
    @JvmField val isConnectedState = mutableStateOf(true)
    @JvmField val showBottomAd = mutableStateOf(true)
    private val isIndicatorEnabled = mutableStateOf(true)
    val selectedTabIndexState = mutableStateOf(2)
    val popupState = mutableStateOf<Popup?>(null)
    val popupMenuState = mutableStateOf<Popup?>(null)
    var popupShown = false
    var firstPopupOn = false
    var toShowDfp = true
    var mUploadMessage: ValueCallback<Array<Uri>>? = null
    val sharedArticle = mutableStateOf<Article?>(null)
    val readingListAlertsArticle = mutableStateOf<Article?>(null)
    val hideBottomBar = mutableStateOf(false)
    val isDarkMode = mutableStateOf(false)
    private val openBottomSheetState = mutableStateOf(false)
    val readingListViewModel: ReadingListViewModel by viewModels()
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private var lastClickedTab: String? = null

    // podcast player
    val currentPodcast = mutableStateOf<Article?>(null)
    val podcastDialogState = mutableStateOf(false)
    val podcastIsPodcastLoading = mutableStateOf(false)
    val podcastIsPlayingState = mutableStateOf(false)
    val podcastProgress = mutableStateOf(0f)
    val podcastDuration = mutableStateOf(0f)
    val podcastSpeed = mutableStateOf(1f)
    val podcastCurrentTime = mutableStateOf("00:00")
    val podcastEndTime = mutableStateOf("00:00")

    /**
     * These return the state objects themselves, so callers can both read and set them.
     */
    fun isConnectedState(): MutableState<Boolean> = isConnectedState

    fun getShowBottomAd(): MutableState<Boolean> = showBottomAd

    fun isIndicatorEnabledState(): MutableState<Boolean> = isIndicatorEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDarkMode.value = Utils.needToActivateDarkMode(this)
        // Launchers must be registered before the activity starts, hence onCreate. The permission
        // result is not used.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

        val root = FrameLayout(this)
        val navContainer = FragmentContainerView(this).apply { id = R.id.nav_host_fragment }
        root.addView(navContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The compose overlay is added after the nav container, so the bottom bar, sheet and
        // dialog draw over the pages.
        root.addView(ComposeView(this).apply { setContent { MainScreenOverlay() } })
        setContentView(root)

        val navHostFragment = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commitNow()
        // The intent's extras become the start destination's arguments.
        navHostFragment.navController.setGraph(olderGraph(navHostFragment.navController), intent.extras)
    }

    /**
     * The main graph names the current version's fragments; this screen shows the older
     * version's fragment wherever it has one, under the same destination, actions and arguments.
     */
    private fun olderGraph(navController: NavController) =
        navController.navInflater.inflate(R.navigation.main_nav_graph).also { graph ->
            mapOf(
                R.id.sectionPagerFragment to com.tm.fragments.main.SectionPagerFragment::class.java,
                R.id.articlePagerFragment to com.tm.fragments.main.ArticlePagerFragment::class.java,
                R.id.authorFragment to com.tm.fragments.main.AuthorFragment::class.java,
                R.id.searchPageFragment to com.tm.fragments.main.SearchPageFragment::class.java,
                R.id.webviewFragment to com.tm.fragments.main.GeneralWebViewFragment::class.java,
                R.id.readingListFragment to com.tm.fragments.main.ReadingListFragment::class.java,
                R.id.lastReadFragment to com.tm.fragments.LastReadFragment::class.java
            ).forEach { (id, fragmentClass) ->
                (graph.findNode(id) as? FragmentNavigator.Destination)?.setClassName(fragmentClass.name)
            }
        }

    @androidx.compose.runtime.Composable
    private fun MainScreenOverlay() {
        Box(modifier = Modifier.fillMaxSize()) {
            if (!hideBottomBar.value) {
                Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                    // The small player bar hides while the podcast dialog is open.
                    if (currentPodcast.value != null && !podcastDialogState.value) {
                        PodcastBarPlayer(this@NewMainActivity, { togglePlayPause(true) }, { stopPodcast() })
                    }
                    // The menu button (the animated logo) lies over the middle tab and opens the menu
                    Box(contentAlignment = Alignment.TopCenter) {
                        BottomNavigationBar(
                            this@NewMainActivity,
                            bottomLink(Preferences.farLeftButtonLink),
                            bottomLink(Preferences.leftButtonLink),
                            bottomLink(Preferences.rightButtonLink),
                            bottomLink(Preferences.farRightButtonLink),
                            isIndicatorEnabled,
                            selectedTabIndexState
                        ) { onTabClick(it) }
                        // The null indication removes the ripple from the logo's tap.
                        Box(modifier = Modifier.clickable(remember { MutableInteractionSource() }, null) {
                            openBottomSheetState.value = !openBottomSheetState.value
                        }) { IconMenuView(this@NewMainActivity, menuAnimationButton.value) }
                    }
                }
            }
            if (openBottomSheetState.value) {
                MenuBottomSheet(this@NewMainActivity, openBottomSheetState)
            }
            PodcastDialog(
                this@NewMainActivity,
                podcastDialogState,
                onProgressChanged = { seekTo(it) },
                onPlayPause = { togglePlayPause(true) },
                onForward = { seekBy(15000) },
                onRewind = { seekBy(-15000) },
                onSpeed = { changeSpeed() },
                onRegisterPodcast = { currentPodcast.value?.podcastRegister?.let { gotoWebBrowser("", it) } },
                onClose = { closePodcastDialog(this@NewMainActivity) }
            )
        }
    }

    private fun bottomLink(key: String): Link? = try {
        // A missing or unreadable stored link gives null, so that tab has no link.
        Preferences.getInstance().getObjectPreference(key, object : TypeToken<Link>() {}.type) as Link?
    } catch (e: Exception) {
        null
    }

    /**
     * The middle tab opens the menu; the others open the section their link names.
     */
    private fun onTabClick(tab: BottomNavItem) {
        if (tab.buttonPosition == "home") {
            openBottomSheetState.value = !openBottomSheetState.value
            return
        }
        // The tab is recorded before the link check, so a tab without a link still counts as last
        // clicked.
        setLastClickedTab(tab.buttonPosition)
        val link = tab.link ?: return
        // A null name or path is passed as an empty string.
        gotoSection(this, link.name ?: "", link.path ?: "")
    }

    fun setLastClickedTab(tab: String) {
        lastClickedTab = tab
    }

    fun gotoWebBrowser(title: String, link: String) = com.tm.ui.gotoWebBrowser(this, title, link)

    fun openArticle(article: Article) {
        closePodcastDialog(this)
        // The pager reads articlesListForIntent, so the article is shown as a one-item list at
        // position 0.
        MainController.getInstance().articlesListForIntent = arrayListOf(article)
        val args = Bundle()
        args.putSerializable("position", 0)
        // A failed navigation is caught and ignored; the article is then not opened.
        try {
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)
                ?.navController?.navigate(R.id.action_global_articlePagerFragment, args)
        } catch (e: Exception) {
        }
    }

    // [start] podcast player, played by MainController's media player

    /**
     * Plays or pauses the current podcast; with userAction false a podcast that is not loaded yet
     * starts loading, so opening the dialog starts playing.
     */
    fun togglePlayPause(userAction: Boolean) {
        val controller = MainController.getInstance()
        val player = controller.mediaPlayer
        // A loaded player toggles. While one is loading, the call falls through.
        if (player != null && !podcastIsPodcastLoading.value) {
            if (player.isPlaying) player.pause() else player.start()
            updateControlsFromController()
            return
        }
        // A user tap during loading does nothing. Only userAction false drops the loading player
        // and starts again.
        if (userAction && player != null) return
        val audio = currentPodcast.value?.audio
        // With no audio the loading flag is cleared and nothing plays.
        if (audio.isNullOrEmpty()) {
            podcastIsPodcastLoading.value = false
            return
        }
        player?.release()
        val mediaPlayer = MediaPlayer()
        controller.mediaPlayer = mediaPlayer
        podcastIsPodcastLoading.value = true
        try {
            mediaPlayer.setDataSource(audio)
            // The podcast starts as soon as it is prepared, and the controls then read the player.
            mediaPlayer.setOnPreparedListener {
                podcastIsPodcastLoading.value = false
                it.start()
                updateControlsFromController()
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // A failed setup releases the player and closes the dialog.
            stopPodcast()
        }
    }

    fun updateControlsFromController() {
        val player = MainController.getInstance().mediaPlayer
        // While nothing is loaded, duration and progress keep their last values; only the playing
        // flag is cleared.
        if (player == null || podcastIsPodcastLoading.value) {
            podcastIsPlayingState.value = false
            return
        }
        podcastIsPlayingState.value = player.isPlaying
        podcastDuration.value = player.duration.toFloat()
        podcastProgress.value = player.currentPosition.toFloat()
        podcastCurrentTime.value = formatTime(player.currentPosition)
        podcastEndTime.value = formatTime(player.duration)
    }

    private fun formatTime(millis: Int): String {
        // For example, 125000 ms is 125 s, which gives "02:05". Minutes are not capped, so 3725000
        // ms gives "62:05".
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    private fun seekTo(position: Float) {
        MainController.getInstance().mediaPlayer?.seekTo(position.toInt())
        updateControlsFromController()
    }

    private fun seekBy(millis: Int) {
        val player = MainController.getInstance().mediaPlayer ?: return
        // The target is clamped to the podcast: at 10 s in, a rewind of 15 s seeks to 0.
        player.seekTo((player.currentPosition + millis).coerceIn(0, player.duration))
        updateControlsFromController()
    }

    /** Speeds step 1, 1.25, 1.5, 2 and back to 1. */
    private fun changeSpeed() {
        // Exact float matches work because the speed only ever holds these literals. Any other
        // value goes back to 1.
        podcastSpeed.value = when (podcastSpeed.value) {
            1f -> 1.25f
            1.25f -> 1.5f
            1.5f -> 2f
            else -> 1f
        }
        MainController.getInstance().mediaPlayer?.let {
            // A paused player is left as it is, because setting playback params with a non-zero
            // speed would start it. The new speed shows in podcastSpeed only.
            if (it.isPlaying) it.playbackParams = it.playbackParams.setSpeed(podcastSpeed.value)
        }
    }

    private fun stopPodcast() {
        val controller = MainController.getInstance()
        controller.mediaPlayer?.release()
        controller.mediaPlayer = null
        podcastIsPodcastLoading.value = false
        podcastIsPlayingState.value = false
        closePodcastDialog(this)
    }
    // [end] podcast player

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_REQUEST) {
            val uri = if (resultCode == RESULT_OK) data?.data else null
            // The callback always gets an answer, null when the choice was cancelled, and it is
            // cleared so it is answered only once.
            mUploadMessage?.onReceiveValue(uri?.let { arrayOf(it) })
            mUploadMessage = null
        }
    }

    override fun onDestroy() {
        // The podcast stops only when the activity is finishing, so playback goes on through a
        // recreation.
        if (isFinishing) stopPodcast()
        super.onDestroy()
    }
}

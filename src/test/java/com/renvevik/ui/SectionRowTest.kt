package com.renvevik.ui

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.bundleOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renvevik.ShadowLocalMediaController
import com.renvevik.ShadowLocalMediaSession
import com.renvevik.ShadowLocalTransportControls
import com.renvevik.activities.NewMainActivity
import com.renvevik.activities.VideoViewActivity
import com.renvevik.bindPodcastMediaService
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.util.Utils
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The home page's rows, one teaser per article type, as the site's feed (a local server in stage mode) gives them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp", shadows = [ShadowLocalMediaSession::class, ShadowLocalMediaController::class, ShadowLocalTransportControls::class])
class SectionRowTest {

    /**
     * The player's data source is registered under this same string, so the two must match.
     */
    private val audio = "http://localhost/episode.mp3"

    /** Compose's UI dispatcher outlives the test: its queued work runs before Robolectric drops the queue. */
    @After
    fun runQueuedWork() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starts the app with a home page of one row per type (its video from an address that answers
     * nothing), shown by the home page's own fragment as the pager hosts it.
     */
    private fun start(): Pair<NewMainActivity, SectionPageFragmentCompose> {
        val feed = """{"main": [{"title": "Top", "items": [
            {"id": "1.1", "title": "Morning episode", "type": "18", "audio": "$audio"},
            {"id": "1.2", "title": "Harbour at night", "author": "Dana Levi", "type": "181"},
            {"id": "1.3", "title": "Rates rise", "exclusive": "Exclusive", "type": "610"},
            {"id": "1.4", "type": "222", "stocks": [{"id": "142", "title": "TA-35", "value": "2,001", "changePercentage": "-0.4"}]},
            {"id": "1.5", "title": "Crossword", "type": "1900"}, {"id": "1.6", "title": "Sudoku", "type": "1900"},
            {"id": "1.7", "title": "Pictures of the day", "type": "50"},
            {"id": "1.8", "type": "900", "htmlLink": "http://localhost/poll.html"},
            {"id": "1.9", "type": "173", "videoUrl": "http://localhost/clip.mp4", "autoplay": "mute"},
            {"id": "1.10", "title": "Plain story", "type": "12"}]}]}"""
        // Port 0 takes any free port; the stage URL below carries the one given.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            // The length sent is the byte count, the unit sendResponseHeaders expects.
            createContext("/") { ex -> val body = feed.toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            start()
        }
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${server.address.port}")
        bindPodcastMediaService()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().visible().get()
        val page = SectionPageFragmentCompose().apply {
            arguments = bundleOf("url" to Utils.getHomePageUrl(activity.resources, true), "name" to "Home", "isHp" to true)
        }
        // commitNow gives the fragment its view before the polling reads it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Up to 15 s. The real sleep lets the server thread answer, and idleFor runs the main
        // looper's posted work; the last row's title shows the whole feed is drawn.
        val until = System.currentTimeMillis() + 15_000
        while ("Plain story" !in texts(page) && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Stopped only once the feed is on screen, so a failed first load is still retried
        // meanwhile.
        server.stop(0)
        return activity to page
    }

    @Test
    fun eachTypeDrawsItsTeaserAndTheWebViewTeaserOpensVideos() {
        // The TA-35 value shows with a percent sign added to the feed's "-0.4", and the type 50
        // title is not among the texts.
        val (activity, page) = start()
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        File("target/section-rows.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // podcast, 181 (title and author), 610 (strip and card), market bar, the tidbit games in one row
        assertEquals(listOf("Morning episode", "Harbour at night", "Dana Levi", "Exclusive", "Rates rise", "TA-35", "2,001", "-0.4%", "Crossword", "Sudoku", "Plain story"),
            texts(page))
        // The 900 teaser shows the web view the section's data made; a video link in it opens the video screen
        val webView = views(page.requireView()).filterIsInstance<WebView>().single()
        // The web view's client is called directly with a video link, as a tap on one in the page
        // would.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "http://localhost/clip.mp4")
        // The shadow records the intent of the activity the link started.
        assertEquals(VideoViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun longPressOpensTheShareLayout() {
        val (activity, page) = start()
        // The semantics action is invoked directly; no touch input is made.
        row(page, "Rates rise").config[SemanticsActions.OnLongClick].action!!()
        // A second of looper time for the overlay to be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1.3", activity.sharedArticle.value?.id)
        assertTrue(activity.hideBottomBar.value)
        // the screen's overlays show the share layout of the pressed teaser
        assertTrue("Rates rise" in texts(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(1)))
    }

    @Test
    fun podcastTeaserPlaysAndItsNotificationPausesAndStops() {
        // ShadowMediaPlayer plays only data sources it has info for: here a 60_000 ms episode with
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val (activity, page) = start()
        // The row's first child with a click action, its play control, not the long-press row
        // itself.
        row(page, "Morning episode").children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val until = System.currentTimeMillis() + 10_000
        // 777 is the id the episode's notification is posted under; polled for up to 10 s while
        // playback starts.
        while (notifications.getNotification(777) == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val player = MainController.getInstance().mediaPlayer
        assertTrue(player.isPlaying)
        assertTrue(activity.podcastIsPlayingState.value)
        val notification = notifications.getNotification(777)
        assertEquals("Morning episode", notification.extras.getString("android.title"))

        // The second action pauses, as the checks after it show.
        notification.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(player.isPlaying)
        assertFalse(activity.podcastIsPlayingState.value)
        // the player's play resumes the paused episode
        activity.togglePlayPause(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(player.isPlaying)

        // The delete intent, sent as when the notification is dismissed, releases the player and
        // removes the notification.
        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A released ShadowMediaPlayer ends in END, and the controller no longer holds it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertNull(MainController.getInstance().mediaPlayer)
        assertNull(notifications.getNotification(777))
    }

    /** The row (the node a long press reaches) that shows [text]. */
    private fun row(page: SectionPageFragmentCompose, text: String): SemanticsNode =
        nodes(page.requireView()).first { SemanticsActions.OnLongClick in it.config && it.children.any { c -> text in texts(c) } }

    /**
     * Depth-first: each view before its children, children in order.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The unmerged trees keep each text as its own node, where merged semantics would join a
        // teaser's texts into its clickable parent.
        return views(view).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * Empty before the fragment has a view.
     */
    private fun texts(page: SectionPageFragmentCompose) = page.view?.let { texts(it) } ?: emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<ViewRootForTest>().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
}

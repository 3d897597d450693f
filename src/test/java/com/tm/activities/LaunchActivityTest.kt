package com.tm.activities

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.pushwoosh.notification.NotificationServiceExtension
import com.renvevik.activities.NewMainActivity
import com.renvevik.adapters.ArticlePageAdapter
import com.renvevik.bindPodcastMediaService
import com.renvevik.controller.Preferences
import com.renvevik.fragments.main.ArticlePagerFragment
import com.renvevik.objects.Article
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launch step: from a tapped push, through the launcher, to the current main screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun tappedPushOpensItsArticleInTheMainScreen() {
        // The launcher reads the home page feed from the site; in stage mode that is the stage URL, here a local server.
        val feed = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex -> val body = """{"configuration": [{"config": {"version": {}}}]}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            start()
        }
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${feed.address.port}")
        val app = ApplicationProvider.getApplicationContext<Application>()

        // A push with an article arrives; the user taps its notification.
        NotificationServiceExtension().handleMessage(bundleOf("title" to "Rates rise", "header" to "News", "u" to """{"articleID": "1.2345"}"""))
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        val launch = Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(Activity::class.java), tap).setup().get()
        // Two seconds of splash, then the feed comes on a background thread and the splash ad reports no fill.
        val until = System.currentTimeMillis() + 10_000
        while (shadowOf(launch).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        feed.stop(0)
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(NewMainActivity::class.java.name, next.component?.className)

        bindPodcastMediaService()
        val main = Robolectric.buildActivity(NewMainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val pages = (host.childFragmentManager.primaryNavigationFragment as ArticlePagerFragment).childFragmentManager.fragments
        assertEquals(listOf("1.2345"), pages.map { (it.requireArguments().getSerializable(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_ARTICLE) as Article).id })
    }
}

package com.renvevik.activities

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.obradex.R
import com.renvevik.bindPodcastMediaService
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.fragments.main.SectionPagerFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen shows its four bottom tabs (their own labels while no tab data is loaded) over the home page of the nav host. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {

    @Test
    fun showsFourTabsAndTheNavHost() {
        bindPodcastMediaService()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach { collect(it) }
        }
        collect((activity.findViewById<ComposeView>(R.id.bottom_margin).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        for (label in listOf(R.string.ic_nav_home, R.string.ic_nav_podcast, R.string.ic_nav_discovery, R.string.ic_nav_most_viewed)) {
            assertTrue(activity.getString(label) + " in " + texts, activity.getString(label) in texts)
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.sectionPagerFragment, host.navController.currentDestination?.id)
    }

    /** At start the main page data is read from the site (in stage mode here a local server); the home pager then shows its sections. */
    @Test
    fun loadsTheMainPageDataIntoThePager() {
        val feed = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex -> val body = """{"configuration": [{"swipe": [{"name": "News", "url": "/news"}]}]}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            start()
        }
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${feed.address.port}")
        MainController.getInstance().setMainPageData(null)
        bindPodcastMediaService()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 10_000
        while (MainController.getInstance().mainPageData == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        feed.stop(0)

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val pager = (host.childFragmentManager.primaryNavigationFragment as SectionPagerFragment).pager
        // The home page is added as the last section
        assertEquals(listOf("News", activity.getString(R.string.main_page_main_title)),
            (pager.adapter as SectionPagerFragment.NewMainPageAdapter).navItems?.map { it.name })
    }
}

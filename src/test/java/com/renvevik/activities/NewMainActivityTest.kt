package com.renvevik.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.renvevik.bindPodcastMediaService
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.fragments.AgentRegisterFragment
import com.renvevik.fragments.main.SectionPagerFragment
import com.renvevik.resetComposeDispatcher
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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

    private var site: HttpServer? = null

    @After
    fun stopSite() { site?.stop(0) }

    /** Starts the main screen as the launcher does, the site (in stage mode here a local server) answering every request with [feed]. */
    private fun startWithSite(feed: String, intent: Intent? = null): NewMainActivity {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex -> val body = feed.toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            start()
        }
        site = server
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${server.address.port}")
        MainController.getInstance().setMainPageData(null)
        bindPodcastMediaService()
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().get()
        val until = System.currentTimeMillis() + 10_000
        while (MainController.getInstance().mainPageData == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /** The semantics nodes of the Compose views under [view]. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun List<SemanticsNode>.withText(text: String) = firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** At start the main page data is read from the site; the home pager then shows its sections. */
    @Test
    fun loadsTheMainPageDataIntoThePager() {
        val activity = startWithSite("""{"configuration": [{"swipe": [{"name": "News", "url": "/news"}]}]}""")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val pager = (host.childFragmentManager.primaryNavigationFragment as SectionPagerFragment).pager
        // The home page is added as the last section
        assertEquals(listOf("News", activity.getString(R.string.main_page_main_title)),
            (pager.adapter as SectionPagerFragment.NewMainPageAdapter).navItems?.map { it.name })
    }

    /** On a first run the tabs take their buttons from the main page data when it arrives; a tab then opens its section. */
    @Test
    fun tabsFollowTheMainPageDataOnAFirstRun() {
        val activity = startWithSite("""{"configuration": [{"extraButtons": [{"farLeft": {"name": "Pods", "path": "/pods"}},
            {"left": {"name": "Finds", "path": "/finds"}}, {"right": {"name": "Top", "path": "/top"}}, {"farRight": {"name": "Mine", "path": "/mine"}}]}]}""")
        val tab = nodes(activity.findViewById(R.id.bottom_margin)).withText("Top")!!
        generateSequence(tab) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.sectionPagerFragment to "/top", nav.currentDestination?.id to nav.currentBackStackEntry?.arguments?.getString("curUrl"))
    }

    /** At the start size the home page's teasers fill the screen above the tabs, not pushed under them by the popups. */
    @Test
    fun homeTeasersFillTheScreenAtTheStartSize() {
        val activity = startWithSite("""{"configuration": [{"swipe": [{"name": "News", "url": "/news"}]}],
            "main": [{"title": "Top", "items": [{"title": "Alpha", "type": "12"}, {"title": "Beta", "type": "12"}]}]}""")
        val pager = activity.findViewById<View>(R.id.view_pager)
        assertEquals(activity.findViewById<View>(R.id.nav_host_fragment).height, pager.height)
        // The home page reads its own list from the site
        val until = System.currentTimeMillis() + 10_000
        while (nodes(pager).withText("Alpha") == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        val teaser = nodes(pager).withText("Alpha")!!.boundsInWindow
        assertTrue("$teaser", teaser.height > 0 && teaser.bottom <= pager.height)
    }

    /** The agents link (here a dynamic link) opens the agent screen, whose first step, registration, shows in it. */
    @Test
    fun agentsLinkOpensTheAgentScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewMainActivity::class.java)
            .putExtra("dynamicLinkSectionUrl", "https://example.com/agents")
        val activity = startWithSite("{}", intent)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.agentMainFragment, nav.currentDestination?.id)
        val register = activity.supportFragmentManager.findFragmentByTag(AgentRegisterFragment::class.java.name)!!
        assertSame(activity.findViewById<View>(R.id.fragment_container), register.requireView().parent)
    }
}

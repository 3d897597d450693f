package com.renvevik.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.bindPodcastMediaService
import com.renvevik.composeNodes
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.fragments.AgentRegisterFragment
import com.renvevik.fragments.main.SectionPagerFragment
import com.renvevik.isClickable
import com.renvevik.objects.Article
import com.renvevik.resetComposeDispatcher
import com.renvevik.services.BreakingNewsService
import com.renvevik.tap
import com.renvevik.text
import com.renvevik.waitFor
import com.renvevik.withDescendants
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen: its bottom tabs, the home pager with the site's sections and teasers, the agents link. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {
    @get:Rule
    val standIn = StandInRule()

    private var site: HttpServer? = null

    @After
    fun stopSite() { site?.stop(0) }

    /** Starts the main screen as the launcher does; with a [feed], the site (in stage mode here a local server) answers every request with it. */
    private fun start(feed: String? = null, intent: Intent? = null): NewMainActivity {
        if (feed != null) {
            val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                createContext("/") { ex -> val body = feed.toByteArray()
                    ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
                start()
            }
            site = server
            Preferences.getInstance().setBooleanPreference("stageModeOn", true)
            Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${server.address.port}")
        }
        MainController.getInstance().setMainPageData(null)
        bindPodcastMediaService()
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().get()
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

    @Test
    fun showsFourTabsAndTheNavHost() {
        val activity = start()
        val tabs = nodes(activity.findViewById(R.id.bottom_margin))
        for (label in listOf(R.string.ic_nav_home, R.string.ic_nav_podcast, R.string.ic_nav_discovery, R.string.ic_nav_most_viewed)) {
            assertTrue(activity.getString(label), tabs.withText(activity.getString(label)) != null)
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.sectionPagerFragment, host.navController.currentDestination?.id)
    }

    /**
     * At start the main page data is read from the site (the stand-in's sample folder); the home pager then
     * shows its sections, and at the start size the home page's teasers fill the screen above the tabs.
     */
    @Test
    fun loadsTheMainPageDataIntoThePager() {
        val activity = start()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val teaser = "Interest rates rise for the third time this year"
        val until = System.currentTimeMillis() + 10_000
        while (nodes(activity.window.decorView).withText(teaser) == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        // A pager built before the data came is built again: the shown one is looked up now
        val pager = activity.findViewById<View>(R.id.view_pager)
        val pagerFragment = host.childFragmentManager.primaryNavigationFragment as SectionPagerFragment
        // The home page is added as the last section
        assertEquals(listOf("Economy", "News", activity.getString(R.string.main_page_main_title)),
            (pagerFragment.pager.adapter as SectionPagerFragment.NewMainPageAdapter).navItems?.map { it.name })
        assertEquals(activity.findViewById<View>(R.id.nav_host_fragment).height, pager.height)
        val bounds = nodes(pager).withText(teaser)!!.boundsInWindow
        assertTrue("$bounds", bounds.height > 0 && bounds.bottom <= pager.height)
    }

    /** On a first run the tabs take their buttons from the main page data when it arrives; a tab then opens its section. */
    @Test
    fun tabsFollowTheMainPageDataOnAFirstRun() {
        val activity = start("""{"configuration": [{"extraButtons": [{"farLeft": {"name": "Pods", "path": "/pods"}},
            {"left": {"name": "Finds", "path": "/finds"}}, {"right": {"name": "Top", "path": "/top"}}, {"farRight": {"name": "Mine", "path": "/mine"}}]}]}""")
        val tab = waitFor { nodes(activity.findViewById(R.id.bottom_margin)).withText("Top") }!!
        generateSequence(tab) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.sectionPagerFragment to "/top", nav.currentDestination?.id to nav.currentBackStackEntry?.arguments?.getString("curUrl"))
    }

    /** Each bottom tab opens the page that the sample's main page data names for it, with that page's teasers. */
    @Test
    fun tabsOpenTheirPagesWithTeasers() {
        val activity = start()
        waitFor { activity.mainPageDataState.value }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        for ((tab, page, teaser) in listOf(Triple("Podcasts", "podcasts", "The week in markets, episode 12"),
            Triple("Discover", "discover", "Interest rates rise for the third time this year"),
            Triple("Most viewed", "most-viewed", "Opinion: why this budget matters"),
            Triple("Home", "site", "Interest rates rise for the third time this year"))) {
            nodes(activity.findViewById(R.id.bottom_margin)).withText(tab)!!.tap()
            val shown = waitFor { (host.childFragmentManager.primaryNavigationFragment as? SectionPagerFragment)
                ?.takeIf { it.curUrl == "https://example.com/$page/?_app=true" }?.view?.let { nodes(it).withText(teaser) } }
            assertTrue(tab, shown != null)
        }
    }

    /**
     * The application starts BreakingNewsService as it comes to the front (Robolectric only records the start: the test
     * runs it as the system would); the main screen shows the stand-in's breaking news, a tap opens its article, and the
     * news does not come back once opened.
     */
    @Test
    fun showsTheBreakingNewsUntilOpened() {
        val activity = start()
        val started = generateSequence { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService }
            .first { it.component?.className == BreakingNewsService::class.java.name }
        val service = Robolectric.buildService(BreakingNewsService::class.java, started).create().startCommand(0, 1)
        try {
            waitFor { Preferences.getInstance().getStringPreference("breakingNewsObject") }
            // The main screen looks for new breaking news every 30 seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            val title = "The coast road is closed as the storm reaches the shore"
            waitFor { activity.composeNodes().firstOrNull { it.text()?.contains(title) == true } }!!.tap()
            shadowOf(Looper.getMainLooper()).idle()
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            assertEquals(R.id.articlePagerFragment to "https://example.com/news/ty-article/1.103",
                nav.currentDestination?.id to nav.currentBackStackEntry?.arguments?.getString("pushArticleId"))
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            assertTrue(activity.composeNodes().none { it.text()?.contains(title) == true })
        } finally {
            service.destroy()
        }
    }

    /** The agents link (here a dynamic link) opens the agent screen, whose first step, registration, shows in it. */
    @Test
    fun agentsLinkOpensTheAgentScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewMainActivity::class.java)
            .putExtra("dynamicLinkSectionUrl", "https://example.com/agents")
        val activity = start(intent = intent)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.agentMainFragment, nav.currentDestination?.id)
        val register = activity.supportFragmentManager.findFragmentByTag(AgentRegisterFragment::class.java.name)!!
        assertSame(activity.findViewById<View>(R.id.fragment_container), register.requireView().parent)
    }

    /** A tap on the dimmed backdrop behind the reading list alerts closes them. */
    @Test
    fun tapOnTheBackdropClosesTheReadingListAlerts() {
        val activity = start()
        activity.readingListAlertsArticle.value = Article().apply { id = "1.101"; title = "Rates rise" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val backdrop = activity.composeNodes().filter { it.isClickable() && it.withDescendants().none { n -> n.text() != null } }
            .maxBy { it.boundsInWindow.width * it.boundsInWindow.height }
        backdrop.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(activity.readingListAlertsArticle.value)
    }
}

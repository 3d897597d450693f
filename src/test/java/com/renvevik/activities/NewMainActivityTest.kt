package com.renvevik.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.bindPodcastMediaService
import com.renvevik.controller.MainController
import com.renvevik.fragments.main.SectionPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen shows its four bottom tabs (their own labels while no tab data is loaded) over the home page of the nav host. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun showsFourTabsAndTheNavHost() {
        bindPodcastMediaService()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(activity.findViewById<ComposeView>(R.id.bottom_margin))
        for (label in listOf(R.string.ic_nav_home, R.string.ic_nav_podcast, R.string.ic_nav_discovery, R.string.ic_nav_most_viewed)) {
            assertTrue(activity.getString(label) + " in " + texts, activity.getString(label) in texts)
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.sectionPagerFragment, host.navController.currentDestination?.id)
    }

    /**
     * At start the main page data is read from the site (the stand-in's sample folder); the home
     * pager then shows its sections, and the home page the teasers of the home feed.
     */
    @Test
    fun loadsTheMainPageDataIntoThePager() {
        MainController.getInstance().setMainPageData(null)
        bindPodcastMediaService()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun pagerFragment() = host.childFragmentManager.primaryNavigationFragment as? SectionPagerFragment
        // The home page is added as the last section, the third page
        fun homePageTexts() = pagerFragment()?.childFragmentManager?.findFragmentByTag("f2")?.view?.let { texts(it) } ?: emptyList()
        val teaser = "Interest rates rise for the third time this year"
        val until = System.currentTimeMillis() + 10_000
        while (teaser !in homePageTexts() && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(homePageTexts().toString(), teaser in homePageTexts())
        assertEquals(listOf("Economy", "News", activity.getString(R.string.main_page_main_title)),
            (pagerFragment()!!.pager.adapter as SectionPagerFragment.NewMainPageAdapter).navItems?.map { it.name })
    }

    /** The texts that the Compose views under [view] show. */
    private fun texts(view: View): List<String> {
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(view)
        return texts
    }
}

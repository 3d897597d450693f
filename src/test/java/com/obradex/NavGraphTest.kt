package com.obradex

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import com.renvevik.fragments.main.SectionPagerFragmentDirections
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** main_nav_graph's job: every action the Directions classes fire leads to a destination that takes its arguments. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    /**
     * Registered under the name "fragment" so the graph's fragment elements inflate without an
     * activity or FragmentManager. Each such element becomes a plain NavDestination.
     */
    @Navigator.Name("fragment")
    class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun everyActionLeadsToADestinationWithItsArguments() {
        val provider = NavigatorProvider().apply { addNavigator(NavGraphNavigator(this)); addNavigator(PlainNavigator()) }
        val graph = NavInflater(ApplicationProvider.getApplicationContext<Application>(), provider).inflate(R.navigation.main_nav_graph)
        val d = MainNavGraphDirections
        val old = com.evmevex.MainNavGraphDirections
        // The older com.evmevex Directions are checked against this same inflated graph, so their
        // action ids must be this graph's.
        val all: List<NavDirections> = listOf(
            d.actionGlobalArticlePagerFragment(), d.actionGlobalSearchPageFragment(), d.actionGlobalSectionPagerFragment(),
            d.actionGlobalForMePage(), d.actionGlobalForMeInterestsPage(), d.actionGlobalForMeStartPage(), d.actionGlobalAuthorFragment(),
            d.actionGlobalLastReadFragment(), d.actionGlobalWebviewFragment(), d.actionGlobalReadingListFragment(),
            d.actionGlobalStaticArticleFragment(), d.actionGlobalStoryArticleFragment(), d.actionGlobalAgentMainFragment(),
            old.actionGlobalArticlePagerFragment(), old.actionGlobalSectionPagerFragment(), old.actionGlobalStaticArticleFragment(),
            SectionPagerFragmentDirections.actionSectionPagerFragmentToAuthorFragment(),
            SectionPagerFragmentDirections.actionSectionPagerFragmentToReadingListFragment())
        // NavDestination.getAction falls back to the enclosing graph. That lets global actions
        // resolve from the start node as well as actions held by the start node itself.
        val start = graph.findNode(graph.startDestinationId)!!
        for (dir in all) {
            val action = start.getAction(dir.actionId)
            assertNotNull(app(dir.actionId), action)
            val dest = graph.findNode(action!!.destinationId)
            assertNotNull(app(dir.actionId), dest)
            // Only one direction is checked: every key the Directions bundle carries must be
            // declared on the destination. Extra destination arguments pass.
            for (key in dir.arguments.keySet()) assertTrue("${app(dir.actionId)}: $key", key in dest!!.arguments)
        }
    }

    /**
     * Names an action id by its resource entry in failure messages instead of a bare number.
     */
    private fun app(id: Int) = ApplicationProvider.getApplicationContext<Application>().resources.getResourceEntryName(id)
}

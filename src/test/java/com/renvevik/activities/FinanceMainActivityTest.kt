package com.renvevik.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.caverock.androidsvg.SVGImageView
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.bindPodcastMediaService
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.fragments.main.SectionPagerFragment
import com.renvevik.resetComposeDispatcher
import com.renvevik.tapText
import com.renvevik.ui.onClickSectionTitle
import com.renvevik.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The finance jobs, answered by the finance service's stand-in from the sample folder's finance table. */
@RunWith(RobolectricTestRunner::class)
class FinanceMainActivityTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * A list title whose link is the finance page's (the home feed's "Markets" list) opens the
     * finance page: the index tiles and the stocks table; tapping an index opens its quote page
     * with the index's graph.
     */
    @Test
    fun listTitleOpensTheFinancePage() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        onClickSectionTitle(home, "https://finance.portal.example/", "Markets", "", "home")
        val finance = Robolectric.buildActivity(FinanceMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { "Teva" in texts(finance.window.decorView).keys }
        val shown = texts(finance.window.decorView)
        for (text in listOf("TA-35", "1,820.45", "+0.42%", "TA-125", "-0.31%", "Name", "Teva", "35.10", "-1.20%", "Elbit Systems", "+2.35%")) {
            assertTrue("$text in ${shown.keys}", text in shown.keys)
        }
        (shown.getValue("TA-35").parent as View).performClick()
        waitFor { finance.findViewById<SVGImageView>(R.id.svg)?.drawable != null }
        assertEquals(finance.getString(R.string.finance_section_name_indices), finance.findViewById<TextView>(R.id.section_name).text)
    }

    /** Back from a quote page goes back to the finance page, and back again closes it. */
    @Test
    fun backFromAQuoteReturnsToTheFinancePage() {
        val finance = Robolectric.buildActivity(FinanceMainActivity::class.java).setup().get()
        waitFor { "TA-35" in texts(finance.window.decorView).keys }
        (texts(finance.window.decorView).getValue("TA-35").parent as View).performClick()
        finance.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!finance.isFinishing && finance.supportFragmentManager.backStackEntryCount == 0)
        finance.onBackPressed()
        assertTrue(finance.isFinishing)
    }

    /** A recreated finance page (as on rotation) holds one page, not the restored one and a new one over it. */
    @Test
    fun recreatedPageHoldsOnePage() {
        val controller = Robolectric.buildActivity(FinanceMainActivity::class.java).setup().recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.id == R.id.fragment_layout })
    }

    /**
     * The home page's market teaser (type 222) gets its stocks' quotes; a stock the service does not know stays as it is.
     * The bar shows their names, and a tap on it opens nothing (it is no article).
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun homeStockRowsGetTheirQuotes() {
        val activity = startHome()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun stocks() = ((host.childFragmentManager.primaryNavigationFragment as? SectionPagerFragment)?.childFragmentManager
            ?.findFragmentByTag("f2") as? SectionPageFragmentCompose)?.financeViewModel?.stockListData?.value
        waitFor { stocks() != null }
        assertEquals(listOf(Triple("TA-35", "1820.45", "0.42"), Triple("Teva", "35.10", "-1.20"), Triple(null, null, null)),
            stocks()!!.map { Triple(it.name, it.value, it.changePercentage) })
        activity.waitForText("Teva")
        shadowOf(activity).clearNextStartedActivities()
        activity.tapText("Teva")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.sectionPagerFragment, host.navController.currentDestination?.id)
    }

    /** From the start, the home page's list titles show; the "Markets" list's title opens the finance page, the "Pictures" list's its section. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun homeListTitlesOpenTheirPages() {
        val activity = startHome()
        activity.tapText("Markets")
        assertEquals(FinanceMainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        activity.tapText("Pictures")
        shadowOf(Looper.getMainLooper()).idle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals("/pictures", nav.currentBackStackEntry?.arguments?.getString("curUrl"))
    }

    /**
     * The home page fetches its finance data (the finance list's assets) once the kept data is stale; the next time
     * the app opens the "Markets" list shows them, and a tap on an asset opens its quote page.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun homeFinanceRowsOpenTheirQuotes() {
        val first = startHome()
        waitFor { Preferences.getInstance().getLongPreference("financeHpDataLastUpdated", 0L) != 0L }
        first.finish()
        val activity = startHome()
        activity.tapText("TA-125")
        val quote = shadowOf(activity).nextStartedActivity
        assertEquals(FinanceMainActivity::class.java.name to "137", quote?.component?.className to quote?.getStringExtra("quoteId"))
        assertEquals(activity.getString(R.string.finance_section_name_indices), quote.getStringExtra("name"))
    }

    /** Starts the main screen as the launcher does and waits for the home page. */
    private fun startHome(): NewMainActivity {
        MainController.getInstance().setMainPageData(null)
        bindPodcastMediaService()
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        activity.waitForText("Interest rates rise for the third time this year")
        return activity
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The texts shown under [view], each with its view. */
    private fun texts(view: View): Map<String, TextView> =
        if (view is TextView && view.isShown) mapOf(view.text.toString() to view)
        else if (view is ViewGroup) (0 until view.childCount).map { texts(view.getChildAt(it)) }.fold(mapOf()) { a, b -> a + b }
        else emptyMap()
}

package com.tm.activities

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evmevex.R
import com.renvevik.StandInRule
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older finance page, which nothing but the manifest starts: the site's finance page, its indexes and its stocks. */
@RunWith(RobolectricTestRunner::class)
class FinanceDataActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun showsTheIndexesAndTheStocks() {
        val activity = Robolectric.buildActivity(FinanceDataActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 10_000
        while ("TA-35" !in texts(activity.window.decorView) && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        // Each pager has a tab a section and starts on its last: Tel Aviv's indexes and the top gainers
        assertEquals(listOf("Currencies", "Wall Street", "Tel Aviv"), texts(activity.findViewById(R.id.finance_page_index_titles)))
        assertEquals(listOf("Most active", "Top losers", "Top gainers"), texts(activity.findViewById(R.id.finance_page_stocks_titles)))
        assertEquals(2, activity.findViewById<ViewPager>(R.id.index_pager).currentItem)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("TA-35", "1820.45", "0.42", "TA-125", "-0.31", "Elbit Systems", "912.00", "2.35")))
    }

    /** A page without one of the sections (Wall Street's) shows the others. */
    @Test
    fun showsTheSectionsThePageHas() {
        val data = Files.createTempDirectory("finance").toFile()
        File(data, "example.com").mkdirs()
        File(data, "example.com/finance-page").writeText(File(StandInRule.SAMPLE_DATA, "example.com/finance-page").readLines().filterNot { "wall_street" in it }.joinToString("\n"))
        StandInRule(data).apply(object : Statement() {
            override fun evaluate() {
                val activity = Robolectric.buildActivity(FinanceDataActivity::class.java).setup().get()
                val until = System.currentTimeMillis() + 10_000
                while ("TA-35" !in texts(activity.window.decorView) && System.currentTimeMillis() < until) {
                    Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
                }
                assertEquals(listOf("Currencies", "Tel Aviv"), texts(activity.findViewById(R.id.finance_page_index_titles)))
            }
        }, Description.EMPTY).evaluate()
    }

    /** The texts shown on screen under [view]. */
    private fun texts(view: View): List<String> =
        if (view is TextView && view.getGlobalVisibleRect(Rect())) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
}

package com.tm.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evmevex.R
import com.google.android.material.tabs.TabLayout
import com.renvevik.StandInRule
import com.renvevik.resetComposeDispatcher
import com.renvevik.waitFor
import com.tm.fragments.login.MainLoginFragment
import com.tm.fragments.login.PreLoginFragment
import com.tm.objects.Article
import com.tm.ui.readingListShareClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older reading list page, answered by the stand-in: what a signed-in reader saved is listed, what was removed is not. */
@RunWith(RobolectricTestRunner::class)
class ReadingListActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun pageListsWhatWasSavedAndLosesWhatWasRemoved() {
        // resetComposeDispatcher is called before any activity in this test is built.
        resetComposeDispatcher()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val pre = login.supportFragmentManager.findFragmentByTag(PreLoginFragment::class.java.name)!!.requireView()
        pre.findViewById<EditText>(R.id.input_email).setText("reader@mail.example")
        pre.findViewById<View>(R.id.button_next).performClick()
        val main = waitFor { login.supportFragmentManager.findFragmentByTag(MainLoginFragment::class.java.name)?.view }!!
        // The tab index is the ordinal of PASSWORD in MainLoginFragment.Tab.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(MainLoginFragment.Tab.PASSWORD.ordinal)!!.select()
        waitFor { login.supportFragmentManager.findFragmentByTag("f1")?.view }!!.findViewById<EditText>(R.id.input_password).setText("reader-1001")
        main.findViewById<View>(R.id.button_next).performClick()
        // Finishing is the sign of a successful login. takeIf gives null, so waitFor keeps polling
        // until it is true.
        waitFor { login.isFinishing.takeIf { it } }
        // The long-press sheet's save on the older main screen
        val home = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        for (id in listOf("1.101", "1.102")) {
            // Each article carries only its id. Every call gets three fresh states that start at
            // false.
            readingListShareClick(home, Article().also { it.id = id }, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false))
        }
        // The reading list icon of the older menu
        val section = Robolectric.buildActivity(SectionActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), SectionActivity::class.java)
            .putExtras(bundleOf("URL" to "/economy", "NAME" to "Economy"))).setup().get()
        // The reading list icon only appears once the menu logo has been tapped, hence the waitFor
        // that follows.
        section.findViewById<View>(R.id.bottom_menu_logo).performClick()
        waitFor { section.findViewById<View>(R.id.navigation_reading_list_icon) }!!.performClick()
        val page = Robolectric.buildActivity(ReadingListActivity::class.java, shadowOf(section).nextStartedActivity).setup().get()
        val (kept, removed) = listOf("A new rail line opens in the north", "Interest rates rise for the third time this year")
        // The wait lasts until both rows are shown, so a half-filled list is not compared.
        assertEquals(setOf(kept, removed), waitFor { page.shownTitles().toSet().takeIf { it.size == 2 } })
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text == removed }
            .findViewById<View>(R.id.button_delete).performClick()
        // The removed row must be gone at once, without reopening the page.
        assertEquals(listOf(kept), waitFor { page.shownTitles().takeIf { it.size == 1 } })
        // Opened again once the removal has reached the site, the page asks for the list anew
        assertEquals(listOf(kept), waitFor {
            // A new page is built on each try until the site's list no longer holds the removed
            // article. The inner wait skips the moment before any rows are shown.
            val again = Robolectric.buildActivity(ReadingListActivity::class.java).setup().get()
            waitFor { again.shownTitles().ifEmpty { null } }?.takeIf { it.size == 1 }
        })
    }

    /** The titles of the list's rows on screen. */
    private fun ReadingListActivity.shownTitles(): List<String> {
        // The main looper is drained first, so pending binds and layout are reflected in the rows
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title) }.filter { it.isShown }.map { it.text.toString() }
    }
}

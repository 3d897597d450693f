package com.tm.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evmevex.R
import com.evmevex.databinding.ActivitySectionBinding
import com.google.android.material.tabs.TabLayout
import com.renvevik.StandInRule
import com.renvevik.resetComposeDispatcher
import com.renvevik.waitFor
import com.tm.controller.MainController
import com.tm.data.repository.ReadingListRepository
import com.tm.fragments.login.MainLoginFragment
import com.tm.fragments.login.PreLoginFragment
import com.tm.objects.Article
import com.tm.ui.readingListShareClick
import com.tm.util.ReadingListUtil
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        resetComposeDispatcher()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val pre = login.supportFragmentManager.findFragmentByTag(PreLoginFragment::class.java.name)!!.requireView()
        pre.findViewById<EditText>(R.id.input_email).setText("reader@mail.example")
        pre.findViewById<View>(R.id.button_next).performClick()
        val main = waitFor { login.supportFragmentManager.findFragmentByTag(MainLoginFragment::class.java.name)?.view }!!
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(MainLoginFragment.Tab.PASSWORD.ordinal)!!.select()
        waitFor { login.supportFragmentManager.findFragmentByTag("f1")?.view }!!.findViewById<EditText>(R.id.input_password).setText("reader-1001")
        main.findViewById<View>(R.id.button_next).performClick()
        waitFor { login.isFinishing.takeIf { it } }
        // The long-press sheet's save on the older main screen
        val home = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        for (id in listOf("1.101", "1.102")) {
            readingListShareClick(home, Article().also { it.id = id }, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false))
        }
        // The reading list icon of the older menu
        val section = Robolectric.buildActivity(SectionActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), SectionActivity::class.java)
            .putExtras(bundleOf("URL" to "/economy", "NAME" to "Economy"))).setup().get()
        section.findViewById<View>(R.id.bottom_menu_logo).performClick()
        waitFor { section.findViewById<View>(R.id.navigation_reading_list_icon) }!!.performClick()
        val page = Robolectric.buildActivity(ReadingListActivity::class.java, shadowOf(section).nextStartedActivity).setup().get()
        val (kept, removed) = listOf("A new rail line opens in the north", "Interest rates rise for the third time this year")
        assertEquals(setOf(kept, removed), waitFor { page.shownTitles().toSet().takeIf { it.size == 2 } })
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text == removed }
            .findViewById<View>(R.id.button_delete).performClick()
        assertEquals(listOf(kept), waitFor { page.shownTitles().takeIf { it.size == 1 } })
        // Opened again once the removal has reached the site, the page asks for the list anew
        assertEquals(listOf(kept), waitFor {
            val again = Robolectric.buildActivity(ReadingListActivity::class.java).setup().get()
            waitFor { again.shownTitles().ifEmpty { null } }?.takeIf { it.size == 1 }
        })
    }

    @Test
    fun sectionPageSavesAnArticleAndTakesItOutAgain() {
        com.renvevik.controller.Preferences.getInstance().setJSONValuesNew(JSONObject("""{"userMail": "reader@mail.example", "userId": "1001", "firstName": "Dana",
            "lastName": "Levi", "ticket": "t-1001", "maskedPhone": "", "antiAbuseToken": "aat-1"}"""))
        MainController.getInstance().readingListIds = arrayListOf()
        val section = Robolectric.buildActivity(SectionActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), SectionActivity::class.java)
            .putExtras(bundleOf("URL" to "/economy", "NAME" to "Economy"))).setup().get()
        val page = ActivitySectionBinding.bind(section.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The save icon of a teaser's long-press sheet, tapped twice
        fun tap() = ReadingListUtil.onClickReadingList(section, page.rlistAlertsLayout, page.lockGrayLayout, "1.101", null, ImageView(section), 0)
        fun siteList() = runBlocking { ReadingListRepository().getArticles(section) }?.map { it.title }
        tap()
        assertEquals(listOf("Interest rates rise for the third time this year"), waitFor { siteList()?.ifEmpty { null } })
        tap()
        assertFalse(ReadingListUtil.isArticleInReadingList("1.101"))
        assertEquals(emptyList<String>(), waitFor { siteList()?.takeIf { it.isEmpty() } })
    }

    /** The titles of the list's rows on screen. */
    private fun ReadingListActivity.shownTitles(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title) }.filter { it.isShown }.map { it.text.toString() }
    }
}

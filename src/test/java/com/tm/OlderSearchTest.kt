package com.tm

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evmevex.R
import com.renvevik.StandInRule
import com.renvevik.openSearchFromMenu
import com.renvevik.resetComposeDispatcher
import com.renvevik.tapText
import com.renvevik.type
import com.renvevik.waitFor
import com.renvevik.waitForText
import com.tm.activities.AuthorActivity
import com.tm.activities.NewMainActivity
import com.tm.activities.SearchActivity
import com.tm.controller.Preferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The older version's search and author pages, answered by the stand-in from the sample folder:
 * its main screen's search page (menu, search box) and the author page of an author suggestion;
 * SearchActivity (the older menu's search); AuthorActivity for an author id, as MainActivity opens it.
 */
@RunWith(RobolectricTestRunner::class)
class OlderSearchTest {
    /**
     * For each test, the rule answers the app's requests from the sample folder.
     */
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun productionHosts() {
        // Preferences is a shared singleton, and OlderActivitiesTest turns stage mode on through
        // it. Switching it off sends requests to the production hosts, which the rule answers.
        Preferences.getInstance().setBooleanPreference("stageModeOn", false)
        resetComposeDispatcher()
    }

    /** The texts that the activity's text views show, without the direction marks the older rows put before them. */
    private fun Activity.shownTexts(): List<String> {
        fun texts(view: View): List<String> = when {
            // A hidden view's children are never visited, so text on pages behind other pages is
            // left out.
            !view.isShown -> emptyList()
            // trim only removes U+200F at either end. A mark inside the text stays.
            view is TextView -> listOf(view.text.toString().trim('\u200F'))
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(window.decorView)
    }

    /**
     * waitFor gives null when it runs out of time, so the error lists what was on screen instead.
     */
    private fun Activity.waitForShown(text: String) = waitFor { text.takeIf { it in shownTexts() } } ?: throw AssertionError("'$text' not in ${shownTexts()}")

    @Test
    fun searchPageFindsArticlesAndAnAuthor() {
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().visible().get()
        activity.openSearchFromMenu()
        activity.type("budget", search = true)
        activity.waitForText("The week in markets, episode 12") // a hit by its page's text, not a suggested title
        activity.type("dana")
        activity.tapText("Dana Levi")
        activity.waitForText("Interest rates rise for the third time this year")
    }

    @Test
    fun searchActivityListsTheHitsOrNone() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        val box = activity.requireViewById<EditText>(R.id.search_text)
        box.setText("rail")
        // This runs the field's editor action as the keyboard's search key would, without going
        // through the menu.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        activity.waitForShown("A new rail line opens in the north")
        box.setText("railway")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "railway" finds nothing. The results list must then be GONE, not just empty.
        waitFor { activity.requireViewById<View>(R.id.no_results_view).takeIf { it.isShown } }
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.results_view).visibility)
    }

    @Test
    fun authorActivityShowsTheAuthor() {
        // The id is passed as a string, as MainActivity passes it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AuthorActivity::class.java).putExtra(AuthorActivity.EXTRA_AUTHOR_ID, "1.301")
        val activity = Robolectric.buildActivity(AuthorActivity::class.java, intent).setup().visible().get()
        activity.waitForShown("Dana Levi")
        activity.waitForShown("Interest rates rise for the third time this year")
    }
}

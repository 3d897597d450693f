package com.renvevik.fragments.main

import com.renvevik.StandInRule
import com.renvevik.activities.NewMainActivity
import com.renvevik.bindPodcastMediaService
import com.renvevik.composeTexts
import com.renvevik.controller.Preferences
import com.renvevik.openSearchFromMenu
import com.renvevik.resetComposeDispatcher
import com.renvevik.tapText
import com.renvevik.type
import com.renvevik.waitForText
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Search as a user reaches it, from the menu's search box; the stand-in answers it from the sample
 * folder (chips, suggestions, results). An author suggestion opens the author page.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPageFragmentTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var activity: NewMainActivity

    @Before
    fun openSearch() {
        // Preferences outlive a test, and another test may have left stage mode on with a local
        // server's URL.
        Preferences.getInstance().setBooleanPreference("stageModeOn", false)
        bindPodcastMediaService()
        resetComposeDispatcher()
        activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().visible().get()
        activity.openSearchFromMenu()
        activity.waitForText("Trending now")
    }

    @Test
    fun findsArticlesByTitleOrTextOrNone() {
        activity.type("budget", search = true)
        activity.waitForText("Opinion: why this budget matters") // the word in its title
        activity.waitForText("The week in markets, episode 12") // in its page's text
        // The earlier word is a prefix of this one, yet it matches nothing.
        activity.type("budgetless", search = true)
        activity.waitForText("No results found")
        // The earlier result must be gone, not left on screen from the first search; the texts
        // shown are the failure message.
        assertFalse(activity.composeTexts().toString(), "The week in markets, episode 12" in activity.composeTexts())
    }

    @Test
    fun authorSuggestionOpensTheAuthorPage() {
        activity.type("dana")
        activity.tapText("Dana Levi")
        activity.waitForText("Mortgage payments climb after the rate rise")
        activity.waitForText("Interest rates rise for the third time this year")
    }
}

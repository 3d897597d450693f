package com.renvevik.fragments

import com.renvevik.StandInRule
import com.renvevik.activities.NewMainActivity
import com.renvevik.bindPodcastMediaService
import com.renvevik.composeTexts
import com.renvevik.controller.Preferences
import com.renvevik.resetComposeDispatcher
import com.renvevik.tapMenuButton
import com.renvevik.tapText
import com.renvevik.waitFor
import com.renvevik.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * For Me from the menu (the sample home feed's navigation): the start screen offers the interests, a
 * followed one is kept by the stand-in and listed on the interests page, and the page shows its feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // a phone's height: the menu's navigation list lies under its fixed entries
class ForMeComposeFragmentTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun followsAnInterestAndShowsTheFeed() {
        Preferences.getInstance().setBooleanPreference("stageModeOn", false)
        bindPodcastMediaService()
        resetComposeDispatcher()
        // visible() attaches the window so taps reach the Compose layout.
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().visible().get()
        waitFor { activity.mainPageDataState.value } // the menu lists the main page data's navigation
        activity.tapMenuButton()
        activity.tapText("For me")
        activity.waitForText("Transport")
        // Only Economy is followed, and Transport is left unfollowed.
        activity.tapText("Economy")
        activity.tapText("Next")
        activity.waitForText("Dana Levi")
        activity.tapText("Next")
        activity.tapText("To my page")
        activity.waitForText("Mortgage payments climb after the rate rise")
        activity.tapText("Manage my interests")
        activity.waitForText("Economy")
        // Filtering to the two interests shows Economy listed once and Transport absent.
        assertEquals(listOf("Economy"), activity.composeTexts().filter { it == "Economy" || it == "Transport" })
    }
}

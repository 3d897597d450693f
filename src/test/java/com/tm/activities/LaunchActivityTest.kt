package com.tm.activities

import android.os.Looper
import com.renvevik.StandInRule
import com.tm.controller.Preferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launch step fetches the Remote Config values (the stand-in's sample folder) and keeps those the screens read. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun keepsTheRemoteConfigValues() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val until = System.currentTimeMillis() + 10_000
        while (Preferences.getInstance().getStringPreference("shareArticleText", null) == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        // The purchase page offers the two products; values past the interval's number are kept too.
        val purchasePage = JSONObject(Preferences.getInstance().getStringPreference("purchasePageValues"))
        assertEquals(listOf("subscription_yearly", "subscription_monthly"), listOf(purchasePage["product1"], purchasePage["product2"]))
        assertEquals(3, Preferences.getInstance().getIntPreference("registrationPageInterval", 0))
        assertEquals("Read it in the app:", Preferences.getInstance().getStringPreference("shareArticleText", null))
    }
}

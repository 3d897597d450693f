package com.renvevik.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.controller.Preferences
import com.tm.activities.startFromLauncher
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The special offer (Remote Config from the stand-in's sample folder: on, after 3 purchase clicks):
 * back on the main screen after three trips to the purchase page, the reader gets the offer, whose
 * button buys the product it names; with no store to pay at, the reader stays unpaid and the page open.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialOfferActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun offerButtonAsksForTheOffersProduct() {
        val main = startFromLauncher()
        // Three trips match the configured three purchase clicks. Each trip takes its own started
        // intent, so the next one read is the offer.
        repeat(3) { purchaseStepFromMenu(main.get()) }
        // Pausing and resuming brings the main screen back to the front, which is when the offer
        // is checked.
        main.pause().resume()
        // The offer opens 800 ms after the main screen is back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second covers the 800 ms delay.
        val start = shadowOf(main.get()).nextStartedActivity
        assertEquals(SpecialOfferActivity::class.java.name, start.component?.className)
        val offer = Robolectric.buildActivity(SpecialOfferActivity::class.java, start).setup().get()
        assertEquals("A year at half price", offer.findViewById<TextView>(R.id.special_offer_title_text).text.toString())
        offer.findViewById<View>(R.id.special_offer_go_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The offer's product is recorded even though billing never completes.
        assertEquals("subscription_yearly_offer", Preferences.getInstance().getStringPreference("productPurchased"))
        assertFalse(Preferences.getInstance().isGoogleBuyer)
        assertFalse(offer.isFinishing)
    }
}

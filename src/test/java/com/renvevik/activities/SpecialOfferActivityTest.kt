package com.renvevik.activities

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.renvevik.controller.Preferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The special offer page buys the product its offer names; with no store to pay at, the reader
 * stays unpaid and the page stays open.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialOfferActivityTest {

    @Test
    fun offerButtonAsksForTheOffersProduct() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        Preferences.getInstance().setStringPreference("purchaseSpecailOfferParams", JSONObject(mapOf(
            app.getString(R.string.firebase_purchase_click_button_text) to "Buy",
            app.getString(R.string.firebase_purchase_click_product_type) to "offer_year")).toString())
        val activity = Robolectric.buildActivity(SpecialOfferActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.special_offer_go_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("offer_year", Preferences.getInstance().getStringPreference("productPurchased"))
        assertFalse(Preferences.getInstance().isGoogleBuyer)
        assertFalse(activity.isFinishing)
    }
}

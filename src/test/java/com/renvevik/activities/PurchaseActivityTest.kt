package com.renvevik.activities

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.composeNodes
import com.renvevik.controller.Preferences
import com.renvevik.isClickable
import com.renvevik.tap
import com.renvevik.text
import com.renvevik.waitFor
import com.renvevik.withDescendants
import com.tm.activities.startFromLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The purchase page as a reader reaches it from the launcher (Remote Config from the stand-in's
 * sample folder): the main screen's menu, its purchase entry, the purchase step. A tap on a product
 * asks billing for it; with no store to pay at, the reader stays unpaid and the page open.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun showsTheConfiguredProductsAndATapAsksBillingForOne() {
        val start = purchaseStepFromMenu(startFromLauncher().get())
        assertEquals(PurchaseActivity::class.java.name, start.component?.className)
        val page = Robolectric.buildActivity(PurchaseActivity::class.java, start).setup().get()
        val texts = page.composeNodes().mapNotNull { it.text() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Best value", "A year for $$", "Cancel at any time", "A month for $$")))
        page.composeNodes().first { it.text() == "A month for $$" }.tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("subscription_monthly", Preferences.getInstance().getStringPreference("productPurchased"))
        assertFalse(Preferences.getInstance().isGoogleBuyer)
        assertFalse(page.isFinishing)
    }
}

/** Opens the menu of the [main] screen (the button over its bottom bar) unless it is open, taps its purchase entry and goes through the purchase step; returns what that starts. */
fun purchaseStepFromMenu(main: NewMainActivity): Intent {
    val entry = { main.composeNodes().firstOrNull { it.text() == main.getString(R.string.purchase_list) } }
    if (entry() == null) {
        val bar = (main.findViewById<ViewGroup>(R.id.bottom_margin).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        bar.withDescendants().last { it.isClickable() }.tap()
    }
    waitFor(entry)!!.tap()
    val step = shadowOf(main).nextStartedActivity
    assertEquals(SubPurchaseActivity::class.java.name, step.component?.className)
    return shadowOf(Robolectric.buildActivity(SubPurchaseActivity::class.java, step).setup().get()).nextStartedActivity
}

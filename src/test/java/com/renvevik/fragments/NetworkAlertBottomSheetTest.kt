package com.renvevik.fragments

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obradex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The no-network sheet opens the wireless settings from its button and goes away from its close
 * icon.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkAlertBottomSheetTest {

    @Test
    fun buttonOpensWirelessSettingsAndCloseDismisses() {
        // A plain FragmentActivity is enough: the sheet only needs a fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = NetworkAlertBottomSheet()
        sheet.show(activity.supportFragmentManager, NetworkAlertBottomSheet.TAG)
        // show() commits later, so idling creates the view before requireView.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().findViewById<View>(R.id.network_popup_text_button).performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        sheet.requireView().findViewById<View>(R.id.network_popup_close).performClick()
        // The dismiss is committed later too, so the looper is idled before checking isAdded.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}

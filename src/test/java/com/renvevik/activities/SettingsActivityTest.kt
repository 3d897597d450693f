package com.renvevik.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.renvevik.fragments.settings.AlertsFragment
import com.renvevik.fragments.settings.AudioReaderFragment
import com.renvevik.fragments.settings.DarkModeFragment
import com.renvevik.fragments.settings.FontSizeFragment
import com.renvevik.fragments.settings.HapticFragment
import com.renvevik.fragments.settings.TermsFragment
import com.renvevik.objects.Popup
import com.renvevik.ui.handlePopupButtonClick
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings list as the menu opens it: each row opens its screen, Subscribe the purchase page. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_layout)

    @Test
    fun rowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        for ((row, screen) in listOf(R.id.alerts to AlertsFragment::class, R.id.fontsize to FontSizeFragment::class,
                R.id.dark_mode to DarkModeFragment::class, R.id.haptic to HapticFragment::class,
                R.id.audio_reader to AudioReaderFragment::class, R.id.terms to TermsFragment::class)) {
            activity.findViewById<View>(row).performClick()
            assertTrue("$screen", screen.isInstance(shown(activity)))
            activity.findViewById<View>(R.id.back).performClick()
        }
        activity.findViewById<View>(R.id.purchase).performClick()
        assertEquals(SubPurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The dark mode popup's button opens the settings on the dark mode screen. */
    @Test
    fun darkModePopupOpensTheDarkModeScreen() {
        val from = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        handlePopupButtonClick(from, Popup(name = Popup.NAME_DARKMODE))
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertTrue(shown(Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()) is DarkModeFragment)
    }

    /** Both versions' settings lists closed before their title comes (300 ms after the first resume) close cleanly. */
    @Test
    fun closedBeforeTheTitleComes() {
        for (settings in listOf(SettingsActivity::class.java, com.tm.activities.SettingsActivity::class.java)) {
            Robolectric.buildActivity(settings, Intent(ApplicationProvider.getApplicationContext(), settings)).setup().pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
    }

    /** The older settings list (its own layout twin) opens the older version's screens. */
    @Test
    fun olderRowsOpenTheOlderScreens() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), com.tm.activities.SettingsActivity::class.java)
        val activity = Robolectric.buildActivity(com.tm.activities.SettingsActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.alerts).performClick()
        assertTrue(shown(activity) is com.tm.fragments.settings.AlertsFragment)
    }
}

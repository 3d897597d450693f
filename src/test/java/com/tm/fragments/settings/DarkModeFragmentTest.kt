package com.tm.fragments.settings

import android.content.Intent
import android.widget.Switch
import androidx.test.core.app.ApplicationProvider
import com.evmevex.R
import com.tm.activities.SettingsActivity
import com.tm.controller.Preferences
import com.tm.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The older dark mode settings, opened as the dark mode popup opens them, and the rule the app themes by. */
@RunWith(RobolectricTestRunner::class)
class DarkModeFragmentTest {

    private fun open(): SettingsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java)
            .putExtra(SettingsActivity.EXTRA_FRAGMENT_NAME, DarkModeFragment::class.java.name)
            .putExtra("fromDarkModePopup", "true")
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    @Test
    fun switchesDecideDarkModeOnALightSystem() {
        // Dark mode starts off so that opening from the popup can be seen to turn it on.
        Preferences.getInstance().setBooleanPreference("darkMode", false)
        val activity = open()
        val dark = activity.findViewById<Switch>(R.id.dark_mode_section_switch)
        val system = activity.findViewById<Switch>(R.id.dark_mode_system_section_switch)
        // Coming from the popup turns dark mode on once; following a light system it stays light.
        assertTrue(Preferences.getInstance().getBooleanPreference("darkMode", false))
        // The popup flag is cleared once used, so dark mode is turned on only once.
        assertFalse(activity.fromDarkmodePopup)
        assertFalse(Utils.needToActivateDarkMode(activity))

        // Turning off following the system lets the dark mode preference decide, and it is on.
        system.performClick()
        assertTrue(Utils.needToActivateDarkMode(activity))

        // Turning dark mode off turns the system switch off and disables it.
        system.performClick()
        dark.performClick()
        assertFalse(Utils.needToActivateDarkMode(activity))
        assertEquals(false to false, system.isChecked to system.isEnabled)
        assertFalse(Preferences.getInstance().getBooleanPreference("darkModeFromSystem", true))
    }

    @Test
    @Config(qualifiers = "night")
    fun followsANightSystem() {
        val activity = open()
        assertTrue(Utils.needToActivateDarkMode(activity))
    }
}

package com.renvevik.activities

import com.renvevik.controller.Preferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on the player notification is recorded, and the activity closes without showing anything. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @Test
    fun recordsTheClickAndFinishes() {
        // Only create() runs, so the record and the finish both happen in onCreate.
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).create().get()
        assertTrue(Preferences.getInstance().getBooleanPreference(Preferences.PLAYER_NOTIFICATIONS_CLICKED))
        assertTrue(activity.isFinishing)
    }
}

package com.tm.services

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tm.activities.LastReadActivity
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.util.Utils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The player notification's pause, play and stop (the intents Utils gives its buttons) reach the podcast player of the older pages. */
@RunWith(RobolectricTestRunner::class)
class PlayerNotificationRecieverTest {

    @Test
    fun pausePlayAndStopReachThePlayer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val audio = "http://localhost/episode.mp3"
        // Gives the address a 60-second length so the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(60_000, 0))
        Robolectric.buildActivity(LastReadActivity::class.java).setup().get().openPlayerLayout(audio)
        // Five seconds of main-looper time let the player prepare and play on, so the saved
        // position below is above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val player = MainController.getInstance().mediaPlayer
        assertTrue(player.isPlaying)
        // The title is set so that stop can be seen to clear it.
        Preferences.getInstance().setStringPreference("playerTitle", "Episode")

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // onReceive is called directly with the same action a notification button sends.
        fun send(action: String) = PlayerNotificationReciever().onReceive(app, Intent(app, PlayerNotificationReciever::class.java).setAction(action))

        send(Utils.ACTION_PAUSE)
        assertFalse(player.isPlaying)
        // Pausing saves the player's position in preferences.
        val position = Preferences.getInstance().getIntPreference("playerNotificationPosition", 0)
        assertTrue(position > 0)
        // After a pause the notification with id 777 is still shown.
        assertNotNull(notifications.getNotification(777))

        send(Utils.ACTION_PLAY)
        assertTrue(player.isPlaying)
        // Play resumes from the saved position.
        assertEquals(position, player.currentPosition)

        send(Utils.ACTION_STOP)
        // Stop releases the player, cancels notification 777 and clears the title.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertNull(notifications.getNotification(777))
        assertNull(Preferences.getInstance().getStringPreference("playerTitle"))
    }
}

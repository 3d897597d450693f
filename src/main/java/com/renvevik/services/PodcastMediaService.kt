/*
 * Runs a media browser service that owns a MediaSessionCompat, offers an empty browse tree, and
 * turns playback events from PodcastMediaCallback into a foreground media notification.
 * createMediaSession wires the callback to the session, and the callback reports back through
 * onStateChanged, onPausePlaying and onStopPlaying. onStateChanged shows a notification only while
 * metadata is set and the state is playing. The artwork is loaded on the IO dispatcher inside
 * serviceScope, then the notification is built and the service is promoted to foreground on the
 * main thread. Pausing detaches the notification, and stopping or removing the task drops it after
 * a short delay.
 */
package com.renvevik.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Action
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

class PodcastMediaService : MediaBrowserServiceCompat(), PodcastMediaCallback.PodcastMediaListener {

    /**
     * Assigned in onCreate, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaSession: MediaSessionCompat

    /**
     * Parent of every coroutine in serviceScope; a SupervisorJob keeps one failed child from
     * cancelling the others, and cancelling it in onDestroy ends all pending work.
     */
    private val serviceJob = SupervisorJob()

    /**
     * The Main dispatcher keeps notification building and startForeground on the main thread,
     * after the artwork step switches back from IO.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    companion object {
        private val TAG = PodcastMediaService::class.java.name

        private const val PODCAST_EMPTY_ROOT_MEDIA_ID = "podcast_empty_root_media_id"
        private const val PLAYER_CHANNEL_ID = "HTZ_CHANNEL_PLAYER"
        // Every startForeground call reuses this id, so each new notification replaces the
        // previous one instead of stacking.
        private const val PLAYER_NOTIFICATION_ID = 777
    }

    override fun onCreate() {
        super.onCreate()
        createMediaSession()
    }

    override fun onDestroy() {
        // The session is deactivated and released before the notification is removed and the
        // coroutines are cancelled.
        mediaSession.run {
            isActive = false
            release()
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        serviceJob.cancel()
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Sends a stop through the session's own transport controls, so the session callback
        // receives it.
        mediaSession.controller.transportControls.stop()
        serviceScope.launch {
            // The short wait gives the queued stop command a chance to be handled before the
            // session is released.
            delay(100L)
            mediaSession.run {
                release()
            }
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        super.onTaskRemoved(rootIntent)
    }

    private fun createMediaSession() {
        mediaSession = MediaSessionCompat(this, "PodcastMediaService").apply {
            // Registers the session token with MediaBrowserServiceCompat so that connecting
            // browser clients can control this session.
            setSessionToken(sessionToken)

            // The callback gets both the service context and the session it is attached to.
            val mediaSessionCallback = PodcastMediaCallback(
                this@PodcastMediaService,
                this
            )
            mediaSessionCallback.setListener(this@PodcastMediaService)
            setCallback(mediaSessionCallback)
        }
    }

    /**
     * Every client package and uid receives the same root, with no extras.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? = BrowserRoot(PODCAST_EMPTY_ROOT_MEDIA_ID, null)

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Only the root id is answered; the root has no children to list.
        if (parentId == PODCAST_EMPTY_ROOT_MEDIA_ID) {
            result.sendResult(null)
        }
    }

    /**
     * MediaButtonReceiver turns each PendingIntent into a media button event that is routed to the
     * session callback.
     */
    private fun getPausePlayActions(): Pair<Action, Action> {
        val pause = Action(
            R.drawable.pause_white,
            getString(R.string.podcast_pause),
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PAUSE)
        )

        val play = Action(
            R.drawable.play_white,
            getString(R.string.podcast_play),
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY)
        )

        return Pair(pause, play)
    }

    /**
     * Returns false when the session has no playback state yet.
     */
    private fun isPlaying() =
        mediaSession.controller.playbackState?.let { it.state == PlaybackStateCompat.STATE_PLAYING }
            ?: false

    private fun getNotificationIntent(): PendingIntent {
        val openActivityIntent = Intent(this, NewMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0, and
        // SINGLE_TOP reuses the activity if it is already on top.
        return PendingIntent.getActivity(
            this, 0, openActivityIntent, PendingIntent.FLAG_CANCEL_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only once; later calls find it and skip creation.
        if (notificationManager.getNotificationChannel(PLAYER_CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    PLAYER_CHANNEL_ID,
                    getString(R.string.push_channel_name_player),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
    }

    /**
     * The bitmap may be null, and the notification is then built without a large icon.
     */
    private fun createNotification(mediaDescription: MediaDescriptionCompat, bitmap: Bitmap?): Notification {
        val notificationIntent = getNotificationIntent()

        val (pauseAction, playAction) = getPausePlayActions()
        val rewindAction = Action(
            R.drawable.player_backward,
            getString(R.string.podcast_rewind),
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_REWIND)
        )
        val fastForwardAction = Action(
            R.drawable.player_forward,
            getString(R.string.podcast_fast_forward),
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_FAST_FORWARD)
        )

        // The middle action is picked from the current state, so it shows pause while playing and
        // play otherwise.
        val notificationBuilder = NotificationCompat.Builder(this, PLAYER_CHANNEL_ID)
            .setContentTitle(mediaDescription.title)
            .setContentText(mediaDescription.subtitle)
            .setLargeIcon(bitmap)
            .setContentIntent(notificationIntent)
            .setDeleteIntent(
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this,
                    PlaybackStateCompat.ACTION_STOP
                )
            )
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.pw_notification)
            .addAction(rewindAction)
            .addAction(if (isPlaying()) pauseAction else playAction)
            .addAction(fastForwardAction)

        // Indices 0, 1 and 2 refer to the three addAction calls in order (rewind, play/pause, fast
        // forward), so the compact view shows all of them.
        notificationBuilder.setStyle(
            MediaStyle()
                .setMediaSession(mediaSession.sessionToken)
                .setShowActionsInCompactView(0, 1, 2)
                .setShowCancelButton(true)
                .setCancelButtonIntent(
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this,
                        PlaybackStateCompat.ACTION_STOP
                    )
                )
        )

        return notificationBuilder.build()
    }

    private fun displayNotification() {
        // Without metadata there is no title or artwork, so nothing is shown.
        if (mediaSession.controller.metadata == null) {
            return
        }

        // When not playing, nothing is done here; a pause is handled separately in onPausePlaying.
        if (isPlaying()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel()
            }

            // The description is read before launching, so the coroutine works with the metadata
            // as it was at this moment.
            val mediaDescription = mediaSession.controller.metadata.description
            serviceScope.launch {
                // The artwork is fetched off the main thread; the app icon is the fallback
                val bitmap = withContext(Dispatchers.IO) {
                    // A null iconUri becomes the string "null", which makes URL throw, and the app
                    // icon is used instead. A stream that is not an image makes decodeStream
                    // return null without throwing, so the fallback is not applied.
                    try {
                        BitmapFactory.decodeStream(
                            FirebasePerfUrlConnection.openStream(URL("${mediaDescription.iconUri}"))
                        )
                    } catch (e: Exception) {
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.pw_notification
                        )
                    }
                }

                val notification = createNotification(mediaDescription, bitmap)

                // Starting the service as a foreground service, and then calling startForeground
                // with the notification, lets it keep running for playback after clients unbind.
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, PodcastMediaService::class.java)
                )
                // From Q onward, the foreground type is declared as media playback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        PLAYER_NOTIFICATION_ID,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    startForeground(PLAYER_NOTIFICATION_ID, notification)
                }
            }
        }
    }

    override fun onStateChanged() {
        displayNotification()
    }

    /**
     * The delay lets the stop settle before the notification is removed and the service ends.
     */
    override fun onStopPlaying() {
        serviceScope.launch {
            delay(500L)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onPausePlaying() {
        // DETACH leaves the notification visible but no longer bound to the foreground service, so
        // the user can swipe it away, and its delete intent then sends ACTION_STOP.
        stopForeground(STOP_FOREGROUND_DETACH)
    }
}

package com.renvevik.services

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.renvevik.controller.MainController

/**
 * The podcast session's transport controls (the player, notification buttons, headsets): each
 * command acts on the episode's MediaPlayer, which MainController holds for the player
 * notification's receiver too, moves the session's playback state and tells the listener, which
 * keeps the notification in step.
 */
class PodcastMediaCallback(
    context: Context,
    private val mediaSession: MediaSessionCompat
) : MediaSessionCompat.Callback() {

    interface PodcastMediaListener {
        fun onStateChanged()
        fun onStopPlaying()
        fun onPausePlaying()
    }

    private var listener: PodcastMediaListener? = null

    fun setListener(listener: PodcastMediaListener) {
        this.listener = listener
    }

    private var speed = 1f
    private var uri: Uri? = null

    private val player: MediaPlayer? get() = MainController.getInstance().mediaPlayer

    /**
     * Plays the episode at [uri] (resumes it when it is the paused one); [extras] give its title
     * and image for the notification.
     */
    override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
        if (uri == this.uri && mediaSession.controller.playbackState?.state == PlaybackStateCompat.STATE_PAUSED) return onPlay()
        this.uri = uri
        player?.release()
        val mediaPlayer = MediaPlayer()
        MainController.getInstance().mediaPlayer = mediaPlayer
        setState(PlaybackStateCompat.STATE_BUFFERING)
        listener?.onStateChanged()
        try {
            mediaPlayer.setDataSource(uri.toString())
            mediaPlayer.setOnPreparedListener {
                mediaSession.setMetadata(MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, extras?.getString("title"))
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, extras?.getString("image"))
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it.duration.toLong())
                    .build())
                onPlay()
            }
            mediaPlayer.setOnCompletionListener { onStop() }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            onStop()
        }
    }

    override fun onPlay() {
        player?.start()
        mediaSession.isActive = true
        setState(PlaybackStateCompat.STATE_PLAYING)
        listener?.onStateChanged()
    }

    override fun onPause() {
        player?.pause()
        setState(PlaybackStateCompat.STATE_PAUSED)
        listener?.onStateChanged()
        listener?.onPausePlaying()
    }

    override fun onStop() {
        player?.release()
        MainController.getInstance().mediaPlayer = null
        setState(PlaybackStateCompat.STATE_STOPPED)
        mediaSession.isActive = false
        listener?.onStopPlaying()
    }

    override fun onRewind() {
        setState(PlaybackStateCompat.STATE_REWINDING)
        listener?.onStateChanged()
    }

    override fun onFastForward() {
        setState(PlaybackStateCompat.STATE_FAST_FORWARDING)
        listener?.onStateChanged()
    }

    override fun onSeekTo(pos: Long) {
        player?.seekTo(pos.toInt())
        setState(mediaSession.controller.playbackState?.state ?: PlaybackStateCompat.STATE_NONE)
    }

    override fun onSetPlaybackSpeed(speed: Float) {
        this.speed = speed
        player?.let { if (it.isPlaying) it.playbackParams = it.playbackParams.setSpeed(speed) }
        setState(mediaSession.controller.playbackState?.state ?: PlaybackStateCompat.STATE_NONE)
    }

    private fun setState(state: Int) {
        val position = player?.currentPosition?.toLong() ?: PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                            PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_REWIND or
                            PlaybackStateCompat.ACTION_FAST_FORWARD
                )
                .setState(state, position, speed)
                .build()
        )
    }
}

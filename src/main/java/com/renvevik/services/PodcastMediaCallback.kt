package com.renvevik.services

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * The podcast session's transport controls (notification buttons, headsets): each command moves
 * the session's playback state and tells the listener, which keeps the notification in step.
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

    override fun onPlay() {
        mediaSession.isActive = true
        setState(PlaybackStateCompat.STATE_PLAYING)
        listener?.onStateChanged()
    }

    override fun onPause() {
        setState(PlaybackStateCompat.STATE_PAUSED)
        listener?.onStateChanged()
        listener?.onPausePlaying()
    }

    override fun onStop() {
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

    private fun setState(state: Int) {
        val position = mediaSession.controller.playbackState?.position ?: PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                            PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_REWIND or
                            PlaybackStateCompat.ACTION_FAST_FORWARD
                )
                .setState(state, position, 1f)
                .build()
        )
    }
}

/*
 * Releases the wrapped ExoPlayer when Compose disposes the effect returning this result.
 */
package com.tm.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

internal class VideoPlayerDisposable(
    private val exoPlayer: ExoPlayer,
) : DisposableEffectResult {

    override fun dispose() {
        exoPlayer.release()
    }

}

/*
 * Releases the wrapped ExoPlayer when its Compose DisposableEffect is disposed, freeing the
 * player's resources.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

internal class ExoPlayerDisposable(private val exoPlayer: ExoPlayer) : DisposableEffectResult {
    override fun dispose() = exoPlayer.release()
}

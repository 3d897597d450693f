/*
 * Releases the given ExoPlayer when the Compose effect that returned this result is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class Type173PlayerDisposer(private val exoPlayer: ExoPlayer) : DisposableEffectResult {
        override fun dispose() {
            exoPlayer.release()
        }
    }

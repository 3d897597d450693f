/*
 * Loads an optional media item into an ExoPlayer and sets autoplay, looping and volume from the
 * article's flags. It then prepares the player and seeks to any position saved under the article's
 * video URL.
 */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.renvevik.objects.Article
import com.renvevik.objects.VideoDetails
import java.util.HashMap

fun Type173PlayerSetup(
    mediaSource: MediaItem?,
    exoPlayer: ExoPlayer,
    article: Article,
    videosMap: HashMap<String, VideoDetails>,
) {
    mediaSource?.let {
        exoPlayer.setMediaItem(it)
        exoPlayer.playWhenReady = true
        // Only a loop value equal to "true", ignoring case, repeats the single item; null or any
        // other text turns repeat off.
        exoPlayer.repeatMode =
            if (article.loop != null && "true".equals(article.loop, ignoreCase = true)) {
                Player.REPEAT_MODE_ONE
            } else {
                Player.REPEAT_MODE_OFF
            }
        // Autoplay starts muted
        if ("mute".equals(article.autoplay, ignoreCase = true)) {
            exoPlayer.volume = 0.0f
        } else if ("true".equals(article.autoplay, ignoreCase = true)) {
            exoPlayer.volume = 0.0f
        }
    }
    // This runs even when mediaSource is null, so the player is prepared with whatever item it
    // already holds.
    exoPlayer.prepare()
    // Resume from a saved position, used only once
    if (videosMap.containsKey(article.videoUrl)) {
        val videoDetails = videosMap[article.videoUrl]
        videoDetails?.let {
            exoPlayer.seekTo(it.position)
        }
        // The saved entry is removed after the seek, so a later setup for the same URL starts from
        // the beginning.
        videosMap.remove(article.videoUrl)
    }
}

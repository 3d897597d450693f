/*
 * Listens to a media3 player for a teaser. When playback ends it sets endState, and it sets
 * videoPlay false if the teaser has a non-blank image. Play and pause changes are reported to
 * AnalyticsHub. The shared statePaused flag remembers whether the last change was a pause, so play
 * is reported only when leaving a paused state and a pause is reported only once until playback
 * resumes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.objects.Article
import com.renvevik.util.Utils
import kotlin.jvm.internal.Ref

/**
 * Player listener of the type 173 teaser: tracks the end of the video and reports play/pause.
 *
 */
class Type173PlayerListener(
    private val endState: MutableState<Boolean>,
    private val teaser: Article,
    private val videoPlay: MutableState<Boolean>,
    val statePaused: Ref.BooleanRef,
    val pageType: String,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        //to detect the end of the video
        if (playbackState == Player.STATE_ENDED) {
            endState.value = true
            teaser.image?.let {
                // An image made only of whitespace counts as absent and leaves videoPlay
                // unchanged.
                if (it.trim().toString() != "") {
                    videoPlay.value = false
                }
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The player is playing and ready, so play is reported only if statePaused is still true
        // from an earlier pause.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            if (statePaused.element) {
                // Any exception from the analytics call is caught and dropped, so the flag update
                // below still runs.
                try {
                    AnalyticsHub.instance?.action(
                        action = Utils.BI_ACTION_VIDEO_PLAYER,
                        campaignDetails = "play",
                        campaignName = teaser.title,
                        feature = "video player in teaser",
                        featureType = "content",
                        pageType = pageType
                    )
                } catch (e: Exception) {

                }
            }
            statePaused.element = false
        } else if (playWhenReady) {
            // Play is requested but the player is not ready yet, for example while buffering.
            // Clearing the flag here means the later ready callback sends no play event.
            statePaused.element = false
        } else {
            // Playback has stopped, so a pause is reported only on the first such callback after
            // playing. Setting the flag true afterwards keeps repeated callbacks silent.
            if (statePaused.element == false) {
                try {
                    AnalyticsHub.instance?.action(
                        action = Utils.BI_ACTION_VIDEO_PLAYER,
                        campaignDetails = "pause",
                        campaignName = teaser.title,
                        feature = "video player in teaser",
                        featureType = "content",
                        pageType = pageType
                    )
                } catch (e: Exception) {

                }
            }
            statePaused.element = true
        }
    }
}

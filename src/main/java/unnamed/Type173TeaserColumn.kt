/*
 * Shows a column of tap actions for a teaser video: a replay row that restarts the caller's
 * ExoPlayer, and an optional Instagram row that opens the article's link with an ACTION_VIEW
 * intent. The caller owns the player and all five MutableState flags. This composable only writes
 * to them on a replay click, and whatever reads them elsewhere recomposes from the new values. The
 * Instagram row is added only when the article carries a URL.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.obradex.R
import com.renvevik.objects.Article
import com.renvevik.ui.dpToSp

@Composable
fun Type173TeaserColumn(
    article: Article,
    exoPlayer: ExoPlayer,
    endState: MutableState<Boolean>,
    videoPlay: MutableState<Boolean>,
    firstClicked: MutableState<Boolean>,
    pauseState: MutableState<Boolean>,
    playState: MutableState<Boolean>,
    context: Context,
) {
    // Rows are spaced 12dp apart and aligned to the start edge, so the two actions stack as a
    // left-aligned list.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Replay link
        Row(
            modifier = Modifier.clickable {
                // Seeking to 0 before play makes the replay start over instead of resuming from
                // wherever the player stopped. The flag writes after it are needed together:
                // endState false, videoPlay and firstClicked true, and pauseState and playState
                // false.
                exoPlayer.seekTo(0)
                exoPlayer.play()
                endState.value = false
                videoPlay.value = true
                firstClicked.value = true
                pauseState.value = false
                playState.value = false
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.teaser_video_replay),
                contentDescription = "",
                modifier = Modifier
                    .height(28.dp)
                    .width(28.dp)
            )
            Text(
                text = stringResource(R.string.video_replay),
                modifier = Modifier.padding(start = 8.dp),
                color = Color.White,
                fontSize = dpToSp(16.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamily,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        // Instagram link
        val iUrl = article.instagramUrl
        // A null instagramUrl hides the whole row, but an empty or malformed string still shows it
        // and fails only when tapped.
        if (iUrl != null) {
            Row(
                modifier = Modifier.clickable {
                    // Any exception from parsing the URI or starting the activity, such as no app
                    // handling the link, is caught and ignored, so the tap simply does nothing.
                    try {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data =
                            Uri.parse(iUrl)
                        context.startActivity(i)
                    } catch (_: Exception) {
                    }
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.teaser_video_instegram_end),
                    contentDescription = "",
                    modifier = Modifier
                        .height(28.dp)
                        .width(28.dp)
                )
                // This label uses the same 16dp-derived size, bold weight and single line as the
                // replay label, so the two rows match.
                Text(
                    text = stringResource(R.string.video_instagram),
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.White,
                    fontSize = dpToSp(16.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

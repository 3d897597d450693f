/*
 * Draws one podcast tab's icon at 24 dp, centred in a full-width column, with the tab's label as
 * its content description. The play tab instead reads the shared playing state on each
 * composition, so its image switches between pause and play as playback changes.
 */
package com.tm.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evmevex.R

class PodcastTabIcon(private val tab: BottomPodcastNavItem, private val isPlaying: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Any tab other than the play tab shows its default image.
            var painter: Painter = tab.defaultImage
            // The play tab reflects the current playback state
            if (tab.label == "Play") {
                // The match is on the exact label text "Play"; reading isPlaying.value here makes
                // this composable recompose when the state changes.
                painter = if (isPlaying.value) painterResource(id = R.drawable.player_bar_pause)
                else painterResource(id = R.drawable.player_bar_play)
            }

            Image(
                painter = painter,
                contentDescription = tab.label,
                modifier = Modifier
                    .wrapContentSize()
                    .size(24.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/*
 * Draws one podcast tab icon at 24 dp, centred in a full-width column, with the tab's label as its
 * content description. Only the tab labelled Play swaps its image based on playback state.
 */
package com.renvevik.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.obradex.R

@Composable
internal fun BottomTabNavBarContainerPodcastTabsIcon(tab: BottomPodcastNavItem, isPlaying :  MutableState<Boolean>) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        val icon =
            if (tab.label.equals("Play")) {
                if (isPlaying.value) painterResource(R.drawable.player_bar_pause)
                else painterResource(R.drawable.player_bar_play)
            } else {
                tab.defaultImage
            } // Use defaultImage directly
        // ContentScale.Fit keeps the whole drawable visible inside the 24 dp box.
        Image(
            painter = icon,
            contentDescription = tab.label,
            modifier =
                Modifier
                    .wrapContentSize()
                    .size(24.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

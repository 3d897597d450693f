/*
 * Holds the playlist player's activity, dialog flag and playback callbacks in one object. Calling
 * that object inside composition draws PodcastPlaylistPlayer with those stored values.
 */
package com.renvevik.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renvevik.activities.NewMainActivity

// Re-runs the podcast composable with its captured arguments when its scope is invalidated.
class PodcastRecompose(
    private val activity: NewMainActivity,
    private val openDialog: MutableState<Boolean>,
    private val pos: (Int) -> Unit,
    private val progress: (Float) -> Unit,
    private val play: () -> Unit,
    private val pause: () -> Unit,
    private val next: () -> Unit,
    private val prev: () -> Unit,
    private val forward: () -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() = PodcastPlaylistPlayer(activity, openDialog, pos, progress, play, pause, next, prev, forward)
}

/*
 * Flips the podcast dialog's open flag, which podcastPlayerDrag calls once each drag ends.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState

suspend fun podcastPlayerToggle(openPodcastDialog: MutableState<Boolean>) {
    openPodcastDialog.value = !openPodcastDialog.value
}

/*
 * Flips the podcast dialog's open flag, hiding it if shown and showing it if hidden.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState

suspend fun podcastPlayerSheetToggle(openPodcastDialog: MutableState<Boolean>) {
    openPodcastDialog.value = !openPodcastDialog.value
}

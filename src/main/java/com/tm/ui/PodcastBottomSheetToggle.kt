/*
 * Flips the podcast dialog's open flag, so open becomes closed and closed becomes open.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState

internal fun toggleOpenPodcastDialog(openPodcastDialog: MutableState<Boolean>) {
    openPodcastDialog.value = openPodcastDialog.value.not()
}

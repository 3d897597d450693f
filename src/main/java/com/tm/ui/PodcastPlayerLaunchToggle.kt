/*
 * A click action that toggles the podcast dialog's open flag by launching a coroutine on the given
 * scope.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PodcastPlayerLaunchToggle(
    private val coroutineScope: CoroutineScope,
    private val openPodcastDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flip happens when the launched coroutine runs, so the flag may not have changed yet
        // when invoke returns.
        coroutineScope.launch { openPodcastDialog.value = openPodcastDialog.value.not() }
    }
}

package com.renvevik.ui

import androidx.compose.runtime.MutableState
import com.renvevik.activities.NewMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Captures the player state so the same callback object can be passed wherever a no-argument click
 * handler is expected.
 */
class PodcastPlayerCallback(
    private val scope: CoroutineScope,
    private val activity: NewMainActivity,
    private val pos: (Int) -> Unit,
    private val openDialog: MutableState<Boolean>,
    private val podcastLoading: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Forwards every captured value unchanged on each invocation.
        podcastPlayerCallback(scope, activity, pos, openDialog, podcastLoading)
    }
}

/**
 * Opens the player dialog on the playlist item that plays now (the first one when none of them
 * does), shown as loading until the player reports its state.
 */
fun podcastPlayerCallback(
    scope: CoroutineScope,
    activity: NewMainActivity,
    pos: (Int) -> Unit,
    openDialog: MutableState<Boolean>,
    podcastLoading: MutableState<Boolean>
) {
    podcastLoading.value = true
    pos(dummyAudioList.indexOfFirst { it.url == activity.currentPodcast.value?.audio }.coerceAtLeast(0))
    scope.launch {
        openDialog.value = true
    }
}

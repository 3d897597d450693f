package com.renvevik.ui

import androidx.compose.runtime.MutableState
import com.renvevik.activities.NewMainActivity
import kotlinx.coroutines.CoroutineScope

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

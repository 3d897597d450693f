package com.renvevik.ui

import androidx.compose.runtime.Composer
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
) : Function2<Composer?, Int, Unit> {
    /**
     * Compose calls this with the composer and an updated changed mask when the scope is
     * invalidated.
     */
    override fun invoke(`$composer`: Composer?, `i`: Int) {
        // The originally captured changed flags are passed alongside the new mask, so both must
        // stay in this order.
        podcastRecompose(activity, openDialog, pos, progress, play, pause, next, prev, forward, changed, `$composer`, `i`)
    }
}

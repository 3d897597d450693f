/*
 * When a scrubber drag ends, sends the scrubbed position to the player if it differs, then clears
 * the dragging flag after a short pause.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import com.tm.activities.NewMainActivity
import kotlinx.coroutines.delay

internal suspend fun syncSecondaryProgress(
    activity: NewMainActivity,
    onProgressChanged: (Float) -> Unit,
    secondaryProgress: MutableState<Float>,
    draggingScrubber: MutableState<Boolean>,
) {
    // Whole-number player progress is compared against the exact scrubber position.
    if (activity.podcastProgress.value.toInt().toFloat() != secondaryProgress.value) {
        // For example, progress 12.7 truncates to 12.0. A scrubber at 12.0 skips the callback,
        // while a scrubber at 12.5 triggers it.
        onProgressChanged(secondaryProgress.value)
    }
    // The dragging flag stays set for 100 ms after the seek. If the coroutine is cancelled during
    // this wait, the flag is left true.
    delay(100)
    draggingScrubber.value = false
}

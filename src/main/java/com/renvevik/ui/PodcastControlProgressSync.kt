/*
 * After a scrub, sends the scrubber's position to the progress callback only when it differs from
 * the activity's current podcast progress. Then it clears the dragging flag.
 */
package com.renvevik.ui

import androidx.compose.runtime.MutableState
import com.renvevik.activities.NewMainActivity
import kotlinx.coroutines.delay

suspend fun podcastControlProgressSync(
    activity: NewMainActivity,
    onProgressChanged: (Float) -> Unit,
    secondaryProgress: MutableState<Float>,
    draggingScrubber: MutableState<Boolean>
) {
    if(activity.podcastProgress.value.toFloat() != secondaryProgress.value){
        onProgressChanged(secondaryProgress.value)
    }
    // The dragging flag stays set for 100 ms after the progress callback runs.
    delay(100)
    draggingScrubber.value = false
}

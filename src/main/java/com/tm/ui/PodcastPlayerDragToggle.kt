/*
 * A pointer-input helper that toggles the podcast dialog when any drag ends, ignoring movement
 * during the drag.
 */
package com.tm.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Toggles the podcast dialog once a drag gesture ends.
internal suspend fun PointerInputScope.detectPodcastDrag(
    coroutineScope: CoroutineScope,
    openPodcastDialog: MutableState<Boolean>,
) {
    // Only onDragEnd acts. A cancelled drag uses the default onDragCancel, so it does not toggle.
    // The flip is launched on the given scope rather than run inside the gesture callback.
    detectDragGestures(
        onDragEnd = { coroutineScope.launch { openPodcastDialog.value = openPodcastDialog.value.not() } },
        onDrag = { _, _ -> },
    )
}

/*
 * Listens for drag gestures inside a pointer input scope and ignores the drag movement itself.
 * Only the end of each drag matters.
 */
package com.renvevik.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Toggles the podcast dialog once a drag gesture ends.
suspend fun PointerInputScope.podcastPlayerDrag(coroutineScope: CoroutineScope, openPodcastDialog: MutableState<Boolean>) {
    // detectDragGestures keeps handling one gesture after another for as long as this pointer
    // input block runs.
    detectDragGestures (
        onDragEnd = {
            coroutineScope.launch {
                // onDragEnd is not a suspending lambda, so the suspend toggle is launched in the
                // supplied scope.
                podcastPlayerToggle(openPodcastDialog)
            }
        },
        onDrag = { change, dragAmount ->

        }
    )
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the current constraints. The first snapshot becomes both the start and end set;
 * once both are known, later snapshots are sent to the channel.
 */
class SearchHeaderConstraintUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Cloned so later edits to the container do not change a stored or sent set.
        val cloned = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = cloned
            // Both point at the same first snapshot, so start and end are equal until updates
            // arrive.
            end.value = start.value
        } else {
            // trySend never suspends; if the channel cannot take the value now, this snapshot is
            // dropped.
            channel.trySend(cloned)
        }
    }

}

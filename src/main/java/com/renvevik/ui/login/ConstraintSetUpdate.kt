/*
 * Each call snapshots the layout scope's container as a RawConstraintSet: the first call seeds
 * both start and end, and later calls send the snapshot to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // The clone keeps the stored set from changing when the live container changes.
        val set = RawConstraintSet(
            scope.containerObject
                .clone()
        )
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so invoke works from plain code.
            channel.trySend(set)
        } else {
            // For first initialization
            start.value = set
            // Both now hold one set, so later calls take the channel branch.
            end.value = start.value
        }
    }
}

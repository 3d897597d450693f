/*
 * Each invocation snapshots the constraint layout scope's container as a RawConstraintSet and
 * routes it into the start and end states or into the channel. The file-level suppressions let
 * this code use declarations that would otherwise not be visible here, such as containerObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class RegistrationPopupConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val newConstraints = RawConstraintSet(scope.containerObject.clone())
        // The first set seeds both states; later sets are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = newConstraints
            // End receives the same instance as start, so both states begin equal.
            end.value = start.value
        } else {
            // trySend never suspends; if the channel is full or closed, this set is dropped and
            // the result is ignored.
            channel.trySend(newConstraints)
        }
    }

}

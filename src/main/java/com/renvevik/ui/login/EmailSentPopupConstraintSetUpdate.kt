@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

//Captures the current constraint set of the layout
//In case both the start and end constraint sets are available, the new set is sent through the channel
//Otherwise the start and end states are both set to the current constraint set
class EmailSentPopupConstraintSetUpdate
    ( private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>): () -> Unit {
    override fun invoke() {
        // The container is cloned so later layout changes do not alter the captured set.
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot accept the set, it is dropped.
            channel.trySend(set)
        } else {
            start.value = set
            // End gets the same set object as start, so both hold one snapshot.
            end.value = start.value
        }
    }
}

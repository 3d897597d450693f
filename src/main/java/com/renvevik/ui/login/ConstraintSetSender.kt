/*
 * Snapshots the scope's constraint container into a raw constraint set each time it is invoked,
 * cloning the container so later edits to the scope leave the snapshot unchanged. Once start and
 * end both hold a set, each snapshot goes to the channel through trySend, which never suspends and
 * returns a failed result instead of waiting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ConstraintSetSender(private val scope: ConstraintLayoutScope,
                          private val start: MutableState<RawConstraintSet?>,
                          private val end: MutableState<RawConstraintSet?>,
                          private val channel: Channel<RawConstraintSet>) : () -> Unit {
  override fun invoke() {
    val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
    // The first set seeds both states; later sets are sent through the channel.
    if (start.value != null && end.value != null) {
      channel.trySend(newConstraintSet)
    } else {
      start.value = newConstraintSet
      end.value = start.value
    }
  }
}

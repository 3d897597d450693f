/*
 * Builds a RawConstraintSet from the layout scope's container object each time it is invoked, and
 * routes it to the shared start and end states or the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.fragments

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

// The first constraint set seeds both states; later ones are sent through the channel
class ConstraintSetSender(
  private val scope: ConstraintLayoutScope,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val channel: Channel<RawConstraintSet>
) : () -> Unit {
  override fun invoke() {
    val set = RawConstraintSet(scope.containerObject.clone())
    // The channel is used only once both states hold a set; if either is null, both are reset to
    // this one.
    if (start.value != null && end.value != null) {
      // trySend does not suspend, so a set the channel cannot accept right now is not delivered.
      channel.trySend(set)
    } else {
      start.value = set
      // The end state gets the same instance as the start state, so the two begin equal.
      end.value = start.value
    }
  }
}

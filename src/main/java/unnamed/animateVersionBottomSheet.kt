/*
 * Runs until the channel closes and animates between two constraint slots. The next set goes into
 * whichever slot progress is not currently at, and progress then moves to it. Example: with
 * direction 1, progress 0 and start A, receiving B sets end to B, animates to 1 and flips
 * direction to 0. Receiving C next sets start to C and animates back to 0.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

suspend fun CoroutineScope.animateVersionBottomSheet(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>
) {
    for (received in channel) {

        // Only one extra pending value is taken here, so a later one replaces the received set.
        var constraintSet = received
        // Skip to the most recent pending set, if any
        channel.tryReceive().getOrNull()?.let { value ->
            constraintSet = value
        }

        // Compares against the slot currently shown, so a set equal to it triggers no animation.
        val isSet
            =
            if (direction.intValue == 1)
                constraintSet == startConstraint.value
            else
                constraintSet == endConstraint.value

        if (!isSet) {
            if (direction.intValue == 1)
                endConstraint.value = constraintSet
            else
                startConstraint.value = constraintSet

            // This suspends until the animation ends, so sets sent during it wait in the channel.
            progress.animateTo(
                direction.intValue.toFloat(),
                animateChangesSpec
            )

            direction.intValue = if (direction.intValue == 1) 0 else 1

            finishedAnimationListener?.invoke()
        }
    }
}

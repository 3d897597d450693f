/*
 * Wraps one fixed ConstraintSet in a no-argument callback that offers it to the channel without
 * suspending.
 */
package unnamed

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class VersionBottomSheetSendConstraintSet(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        channel.trySend(
            constraintSet
        )
    }

}

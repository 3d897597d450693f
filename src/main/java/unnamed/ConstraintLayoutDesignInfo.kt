/*
 * Publishes the given Measurer2 as the semantics designInfoProvider. It can be passed wherever a
 * SemanticsPropertyReceiver.() -> Unit block is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutDesignInfo(
    private val measurer: Measurer2
):Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }

}

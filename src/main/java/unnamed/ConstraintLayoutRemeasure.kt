@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Callback that forces a fresh ConstraintLayout measure pass.
 */
class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) :Function0<Unit>{
    override fun invoke() {
        // Toggle the state to force a remeasure and mark the constraints dirty.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Flagging the set as dirty makes the next measure recompute constraints instead of
        // reusing cached ones.
        constraintSet.knownDirty = true
    }

}

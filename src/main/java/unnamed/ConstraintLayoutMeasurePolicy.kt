/*
 * Measures ConstraintLayout children by delegating to a Measurer2. The measure step solves the
 * constraint set against the incoming constraints, fills a map of placeables and then positions
 * them in the returned layout. Reading contentTracker and remeasureRequesterState inside measure
 * subscribes the pass to both states, so a write to either one invalidates this measurement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasurePolicy(
            private val contentTracker: MutableState<Unit>,
            private val measurer: Measurer2,
            private val constraintSet: ConstraintSetForInlineDsl,
            private val optimizationLevel: Int,
            private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map and performLayout reads it. A new map is made on each
        // pass, so placeables from an earlier measure are never reused.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        contentTracker.value // Read state to remeasure when the content changes.
        // Returns the solved size of the whole layout. The optimization level is passed straight
        // through to the measurer.
        val size = measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                optimizationLevel
        )
        remeasureRequesterState.value // Read state to remeasure if needed.
        // The solved width and height become the layout size, and placing the children is deferred
        // to the placement block.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables, placeableMap) }
        }
    }
}

/*
 * Measures the layout's children with the shared measurer and constraint set, then returns a
 * layout whose placement step reuses the placeables produced while measuring. Two states are read
 * only for snapshot tracking: the content tracker written during composition, and the flag toggled
 * by ConstraintLayoutRemeasure. A write to either one therefore invalidates this measurement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is made for each pass. performMeasure fills it, and the placement object gets
        // this same instance, so placement relies on this measure having run first.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // Read so that content changes trigger a new measure pass
        contentTracker.value
        val layoutSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                optimizationLevel
            )
        // Read so that remeasure requests trigger a new measure pass
        remeasureRequesterState.value
        // Width and height come from the measurer's result, and no alignment lines are reported.
        return layout(
            layoutSize.width,
            layoutSize.height,
            emptyMap(),
            ConstraintLayoutPlacement(measurer, measurables, placeableMap)
        )
    }
}

/*
 * Measures and places the search header through a ConstraintLayout Measurer. Reading the content
 * tracker and the remeasure-request state inside measure subscribes this pass to both, so a write
 * to either triggers a new measure. The Measurer computes the layout's size from the incoming
 * constraints, layout direction, inline constraint set and optimization level. The same Measurer
 * and measurables then go to SearchHeaderPlacementLambda, which positions the children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.tm.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class SearchHeaderMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState:
    MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints):
    MeasureResult {
        // Read only to subscribe measuring to content changes
        contentTracker.value
        // performMeasure solves the constraint set for these measurables and returns the overall
        // width and height, which become the layout's size.
        val result:
                androidx.compose.ui.unit.IntSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
        // Read only to subscribe measuring to remeasure requests
        remeasureRequesterState.value
        // Placement reuses this Measurer, so children are placed from the measurement just
        // computed.
        return layout(result.width, result.height, placementBlock = SearchHeaderPlacementLambda(measurer, measurables))
    }
}

/*
 * Measures the popup's children through the shared Measurer2 against the inline constraint set and
 * sizes the layout to the measurer's result. Placement is deferred to PasswordResetPopupPlacement,
 * which receives the same map of placeables. Reading the tracker and the remeasure flag inside
 * measure ties this layout to both states.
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
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class PasswordResetPopupMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Fresh for each pass. performMeasure fills it with each measurable's placeable, and the
        // placement block later reads the same map.
        val map = mutableMapOf<Measurable, Placeable>()
        // Read so that content changes trigger a remeasure
        contentTracker.value
        // The returned size is the width and height that the measurer computes for all children
        // under the incoming constraints.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            map,
            optimizationLevel
        )
        // Read so that remeasure requests are observed
        remeasureRequesterState.value
        return layout(
            size.width,
            size.height,
            placementBlock = PasswordResetPopupPlacement(
                measurer,
                measurables,
                map
            )
        )
    }
}

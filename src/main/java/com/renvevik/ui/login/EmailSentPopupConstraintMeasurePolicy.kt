/*
 * Measures the popup's children against the shared constraint set through Measurer2 and hands
 * placement to EmailSentPopupConstraintPlacement, passing it the placeable map filled during
 * measurement.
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

internal class EmailSentPopupConstraintMeasurePolicy(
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
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // Reading the tracker here subscribes measurement to it, so each write from the content
        // composition triggers a remeasure.
        contentTracker.value
        // Fills placeableMap as a side effect and returns the overall size.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Read only to subscribe: EmailSentPopupRemeasureRequest flips this flag to force a new
        // measure pass.
        remeasureRequesterState.value
        return layout(
            size.width,
            size.height,
            placementBlock = EmailSentPopupConstraintPlacement(measurer, measurables, placeableMap)
        )
    }
}

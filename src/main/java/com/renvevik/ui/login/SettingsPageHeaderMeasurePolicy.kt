/*
 * Measures the header's children with the Measurer2 against the inline constraint set, then places
 * them. performMeasure fills a per-pass map from each measurable to its placeable and returns the
 * overall size, which becomes the layout size. The placement block hands the same map to
 * performLayout. Reading the content tracker and the remeasure state inside measure lets writes to
 * either state invalidate this measurement.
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
import java.util.LinkedHashMap

internal class SettingsPageHeaderMeasurePolicy(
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
        val measureScope = this
        // Created fresh for each pass, so placeables from an earlier measure are never reused.
        val map = LinkedHashMap<Measurable, Placeable>()
        // Read so that content changes trigger a remeasure
        contentTracker.value
        val intSize = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = measureScope.layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            placeableMap = map,
            optimizationLevel = optimizationLevel
        )
        // Read so that remeasure requests trigger a remeasure
        remeasureRequesterState.value
        return measureScope.layout(
            width = intSize.width,
            height = intSize.height,
        ) {
            // Runs at placement time, after measurement has filled the map.
            with(measurer) { performLayout(measurables, map) }
        }
    }
}

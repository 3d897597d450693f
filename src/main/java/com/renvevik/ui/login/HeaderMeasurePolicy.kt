/*
 * Measures and places the header through the shared measurer. Children are solved against the
 * inline constraint set, which fills a placeable map that the placement step then reads. Reading
 * both tracker states inside measure makes content changes and remeasure requests trigger a new
 * measure pass.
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

class HeaderMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    val placeableMap = mutableMapOf<Measurable, Placeable>()
    // Read so that content changes trigger a new measure pass.
    contentTracker.value
    return with(measurer) {
      // performMeasure measures each child into placeableMap and returns the solved container
      // size, which becomes this layout's width and height.
      val layoutSize = performMeasure(
          constraints = constraints,
          layoutDirection = this@measure.layoutDirection,
          constraintSet = constraintSet,
          measurables = measurables,
          placeableMap = placeableMap,
          optimizationLevel = optimizationLevel
      )
      // Read so that helper changes trigger a new measure pass.
      remeasureRequesterState.value
      layout(layoutSize.width, layoutSize.height) {
        // Placement has to see the placeableMap filled by performMeasure, so a new placement is
        // built on each pass with that map.
        HeaderPlacement(measurer, measurables, placeableMap).invoke(this)
      }
    }
  }
}

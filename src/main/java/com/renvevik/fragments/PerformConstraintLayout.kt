/*
 * A placement-phase lambda that hands the measured children and their placeables to the measurer,
 * which places them during layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.fragments

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class PerformConstraintLayout(
  private val measurer: Measurer2,
  private val measurables: List<Measurable>,
  private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    // performLayout is called as an extension on the placement scope, so it has to run inside
    // with(measurer).
    with(measurer) { scope.performLayout(measurables, placeableMap) }
  }
}

package com.renvevik.fragments

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Adapts a measurer's layout pass into a placement lambda.
 */
class PerformConstraintLayout(
  private val measurer: Measurer2,
  private val measurables: List<Measurable>,
  private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    measurer.performLayout(scope, measurables, placeableMap)
  }
}

/*
 * Wraps the measurer's performLayout as a placement block, placing each measurable with the
 * placeable stored in the map by the preceding measure call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class HeaderPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    with(measurer) {
      scope.performLayout(measurables, placeableMap)
    }
  }
}

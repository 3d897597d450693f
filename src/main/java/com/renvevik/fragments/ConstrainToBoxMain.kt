package com.renvevik.fragments

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Pins the item to the top-left corner of boxMain with a 16dp inset
internal class ConstrainToBoxMain(
  private val boxMain: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  /**
   * Only top and left are linked, so the item keeps its own size; absoluteLeft ignores
   * right-to-left layout direction.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(boxMain.top, 16.dp)
    constrainAs.absoluteLeft.linkTo(boxMain.absoluteLeft, 16.dp)
  }
}

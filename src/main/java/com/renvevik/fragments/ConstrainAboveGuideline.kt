package com.renvevik.fragments

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// Places the item's bottom on the guideline, spanning the parent's width
internal class ConstrainAboveGuideline(
  private val guidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
  /**
   * Only the bottom is pinned vertically, so the item grows upward from the guideline by its own
   * height.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.bottom.linkTo(guidelineTop)
    constrainAs.start.linkTo(constrainAs.parent.start)
    constrainAs.end.linkTo(constrainAs.parent.end)
  }
}

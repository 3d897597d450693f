package com.renvevik.fragments

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// Places the item between the guideline and the parent's bottom with an 8dp vertical margin
internal class ConstrainBelowGuidelineWithPadding(
  private val guidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
  /**
   * Linking both top and bottom centers the item in the space between guideline and parent bottom,
   * each edge inset by 8dp, unless its height is set to fill.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(guidelineTop, 8.dp)
    constrainAs.bottom.linkTo(constrainAs.parent.bottom, 8.dp)
    constrainAs.start.linkTo(constrainAs.parent.start)
    constrainAs.end.linkTo(constrainAs.parent.end)
  }
}

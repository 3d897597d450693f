/*
 * A constraint lambda for a ConstraintLayout child that links all four edges to the parent and
 * makes both dimensions fill the space between them.
 */
package com.renvevik.fragments

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Stretches the constrained item over the whole parent
internal object FillParentConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    constrainAs.start.linkTo(constrainAs.parent.start)
    constrainAs.end.linkTo(constrainAs.parent.end)
    // Without fillToConstraints the item keeps its own size and sits between the linked edges
    // rather than stretching to them.
    constrainAs.width = Dimension.fillToConstraints
    constrainAs.height = Dimension.fillToConstraints
  }
}

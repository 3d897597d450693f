/*
 * Pins a header to the parent's top, bottom and end edges, so it sits centred vertically against
 * the end side.
 */
package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope

object HeaderConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

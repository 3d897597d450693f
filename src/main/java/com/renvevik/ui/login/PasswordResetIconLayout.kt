/*
 * Constraint block that places an element in the gap from iconImage's end to okButtonText's start,
 * with top and bottom linked to the parent so it sits centred vertically.
 */
package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PasswordResetIconLayout(
    private val iconImage: ConstrainedLayoutReference,
    private val okButtonText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(iconImage.end)
        constrainAs.end.linkTo(okButtonText.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}

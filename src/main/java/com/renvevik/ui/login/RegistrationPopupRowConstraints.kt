/*
 * Constrains a row element to the parent's full height and places it horizontally in the gap
 * between iconImage's end and okButtonText's start.
 */
package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RegistrationPopupRowConstraints(
    private val iconImage: ConstrainedLayoutReference,
    private val okButtonText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        start.linkTo(iconImage.end)
        // Both horizontal links point at sibling references, so this row's width depends on where
        // those two elements are placed.
        end.linkTo(okButtonText.start)
        bottom.linkTo(parent.bottom)
    }
}

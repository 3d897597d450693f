/*
 * Constrains an element to the parent's full height, and horizontally from mainText's end to the
 * parent's end.
 */
package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RegistrationPopupMainTextConstraints(
    private val mainText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
        // Linking start to mainText's end keeps this element after mainText instead of overlapping
        // it.
        start.linkTo(mainText.end)
    }
}

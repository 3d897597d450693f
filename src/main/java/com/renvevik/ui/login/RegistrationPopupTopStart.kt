/*
 * Pins an element to the parent's top-start corner, leaving its bottom and end unconstrained.
 */
package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope

internal object RegistrationPopupTopStart : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainAs: ConstrainScope,
    ) = with(constrainAs) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}

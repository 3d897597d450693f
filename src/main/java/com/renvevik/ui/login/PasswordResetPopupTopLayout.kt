/*
 * Singleton constraint block with no state that anchors an element at the parent's top-start
 * corner.
 */
package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope

internal object PasswordResetPopupTopLayout : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}

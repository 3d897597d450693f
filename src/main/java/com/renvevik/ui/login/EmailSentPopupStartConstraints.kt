package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope

//Put the icon at the start of the popup, vertically centered
object EmailSentPopupStartConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Linking both top and bottom to the parent keeps the icon vertically centered.
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}

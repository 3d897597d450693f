package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope

//Put the x close button icon as last on the popup
object EmailSentPopupEndConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Pinned to the end edge and centered vertically like the start icon.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}

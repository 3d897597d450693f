package com.renvevik.ui.login

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Put the text after the icon and before the close icon and should fill the space inside the popup
class EmailSentPopupTextConstraints(private val iconImageRef: ConstrainedLayoutReference,
                                    private val closeButtonRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Top and bottom both go to the parent, so wrapped text sits centered vertically.
            top.linkTo(parent.top)
            start.linkTo(iconImageRef.end, 8.dp)
            end.linkTo(closeButtonRef.start, 8.dp)
            bottom.linkTo(parent.bottom)
            // Width fills the span between the icon and close button minus 8dp margins each side.
            width = Dimension.fillToConstraints
            // Height wraps content, so long text can grow taller than the icons.
            height = Dimension.wrapContent
        }
    }
}

/*
 * Links all four edges of an element to its parent, which centres it both horizontally and
 * vertically within the parent.
 */
package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope

object SettingsPageHeaderStartEndTopBottom : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}

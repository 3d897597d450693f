/*
 * Links an element's top, bottom and end to its parent, which centres it vertically against the
 * end edge and leaves its start edge free.
 */
package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope

object SettingsPageHeaderBottomTopEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

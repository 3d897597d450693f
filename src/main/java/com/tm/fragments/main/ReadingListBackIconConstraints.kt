/*
 * Pins the header back icon: linking top and bottom to the parent centres it vertically, and its
 * end sits on the parent's end.
 */
package com.tm.fragments.main

import androidx.constraintlayout.compose.ConstrainScope

object ReadingListBackIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom)
        constrainAs.top.linkTo(anchor = constrainAs.parent.top)
        constrainAs.end.linkTo(anchor = constrainAs.parent.end)
    }
}

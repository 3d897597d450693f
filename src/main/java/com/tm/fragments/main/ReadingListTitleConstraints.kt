/*
 * Centres the header title in both directions by linking its start, end, top and bottom to the
 * matching edges of the parent.
 */
package com.tm.fragments.main

import androidx.constraintlayout.compose.ConstrainScope

object ReadingListTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = constrainAs.parent.start)
        constrainAs.end.linkTo(anchor = constrainAs.parent.end)
        constrainAs.top.linkTo(anchor = constrainAs.parent.top)
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom)
    }
}

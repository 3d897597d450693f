/*
 * Pins the back button to the parent's top, bottom and end edges, which centres it vertically on
 * the trailing side while leaving its start edge free.
 */
package com.tm.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object SearchHeaderBackConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}

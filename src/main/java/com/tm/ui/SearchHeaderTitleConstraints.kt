/*
 * Links the title to all four parent edges. This centres it both horizontally and vertically,
 * independently of where the back button sits.
 */
package com.tm.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object SearchHeaderTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}

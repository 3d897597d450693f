/*
 * Centers the header title inside its parent by linking all four of its edges to the matching
 * parent edges.
 */
package com.renvevik.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object SearchHeaderTitleConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

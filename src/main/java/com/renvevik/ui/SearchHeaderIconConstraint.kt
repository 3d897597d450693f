/*
 * Places the back icon flush with the parent's end edge and centers it vertically by linking its
 * top and bottom.
 */
package com.renvevik.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object SearchHeaderIconConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}

/*
 * Places the back icon at the parent's end, vertically centered by linking both top and bottom
 * edges.
 */
package com.renvevik.fragments.main

import androidx.constraintlayout.compose.ConstrainScope

internal object ReadingListHeaderImageConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}

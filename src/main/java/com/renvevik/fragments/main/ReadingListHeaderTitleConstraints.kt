/*
 * Centers the title within the whole parent on both axes, so the end-pinned icon does not shift it
 * horizontally.
 */
package com.renvevik.fragments.main

import androidx.constraintlayout.compose.ConstrainScope

internal object ReadingListHeaderTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}

/*
 * Turns a measured pixel IntSize into DpSize using density (say 200×80 px at density 2 gives
 * 100×40 dp) and hands it, with the state, to setType20TeaserDpSize.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

internal class Type20TeaserDpSizeLambda(private val density: Density, private val dpSizeState: MutableState<DpSize>) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        setType20TeaserDpSize(dpSizeState, with(density) { DpSize(size.width.toDp(),
                size.height.toDp()) })
    }
}

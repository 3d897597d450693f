/*
 * Converts a measured pixel size into dp using the density and saves it in shared state; for
 * example, 600x400 px at density 4 gives 150x100 dp.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

private class Type11TeaserSize(
    private val density: Density,
    private val dpSize: MutableState<DpSize>
) : (IntSize) -> Unit {
    override fun invoke(p1: IntSize) {
        dpSize.value = with(density) {
            DpSize(p1.width.toDp(), p1.height.toDp())
        }
    }
}

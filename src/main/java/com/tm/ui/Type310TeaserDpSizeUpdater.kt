/*
 * Converts each measured pixel size to dp with the held Density and writes it into the shared
 * MutableState, so anything reading that state recomposes.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class Type310TeaserDpSizeUpdater(
    private val density: Density,
    private val dpSizeDelegate: MutableState<DpSize>
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        // Example: 300×120 px at density 2 becomes 150×60 dp.
        dpSizeDelegate.value = with(density) { DpSize(width = size.width.toDp(), height = size.height.toDp()) }
    }
}

package com.tm.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Dp.toPxf(density: Density): Float {
    return with(density) { toPx() }
}

@Composable
fun Dp.toPxf(): Float {
    return toPxf(LocalDensity.current)
}

/**
 * Unclamped linear interpolation: fraction 0.25 from 0 to 8 gives 2; fractions outside 0..1
 * extrapolate.
 */
fun lerpF(start: Float, stop: Float, fraction: Float): Float {
    return (1 - fraction) * start + fraction * stop
}

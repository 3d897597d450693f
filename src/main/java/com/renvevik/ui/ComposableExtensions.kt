/*
 * Converts Dp to float pixels and to sp text sizes, using a given density or the composition's
 * current one, and interpolates linearly between floats.
 */
package com.renvevik.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

fun Dp.toPxf(density: Density): Float {
    return with(density) { toPx() }
}

@Composable
fun Dp.toPxf(): Float {
    return toPxf(LocalDensity.current)
}

fun lerpF(start: Float, stop: Float, fraction: Float): Float {
    // Fraction 0.25 from 10 to 20 gives 0.75*10 + 0.25*20 = 12.5; fractions outside 0..1
    // extrapolate.
    return (1 - fraction) * start + fraction * stop
}

/**
 * Text size that stays at the given dp whatever the user's font scale.
 */
@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

@Composable
@JvmName("dpToSpOf")
fun Dp.dpToSp(): TextUnit = dpToSp(this)

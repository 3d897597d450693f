package com.tm.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

fun Dp.toPxf(density: Density): Float {
    return with(density) { toPx() }
}

@Composable
fun Dp.toPxf(): Float {
    return toPxf(LocalDensity.current)
}

/**
 * A text size that is as large as the given dp, whatever the user's font scale.
 */
@Composable
fun dpToSp(dp: Dp): TextUnit {
    return with(LocalDensity.current) { dp.toSp() }
}

@Composable
@JvmName("dpToSpOf")
fun Dp.dpToSp(): TextUnit {
    return dpToSp(this)
}

/** Margins and corners of the cards in the reading list. */
val CARD_HORIZONTAL_MARGIN = 7.dp
val CARD_VERTICAL_MARGIN = 4.dp
val CARD_ROUNDED_CORNERS = 4.dp

/**
 * Unclamped linear interpolation: fraction 0.25 from 0 to 8 gives 2; fractions outside 0..1
 * extrapolate.
 */
fun lerpF(start: Float, stop: Float, fraction: Float): Float {
    return (1 - fraction) * start + fraction * stop
}

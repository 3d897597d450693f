/*
 * Draws an animated waveform in Compose. Five hundred infinite 0→1 animations run with random
 * reversing durations. One hundred random base heights are remembered across recompositions. A
 * divider eases between 10 and 1 to shrink or grow every bar. On each frame the Canvas fits up to
 * 100 bars, centred, and sets each bar's height from its base value plus its own animation, folded
 * back into 0..1.
 */
package com.tm.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.random.Random

/**
 * Draws a row of vertical bars whose heights oscillate randomly; the bars grow
 * to full height while [isAnimating] is true.
 */
@Composable
fun WaveformAnimation(
    modifier: Modifier = Modifier,
    barWidth: Dp = 2.dp,
    gapWidth: Dp = barWidth,
    barColor: Color = Color.White,
    isAnimating: Boolean = false
) {
    val infiniteTransition = rememberInfiniteTransition()

    val animations: MutableList<State<Float>> = mutableListOf()

    val random = remember {
        Random(System.currentTimeMillis())
    }

    // Durations come from 500 to 1999 ms, since nextInt excludes its upper bound.
    for (i in 0 until 500) {
        val rand = random.nextInt(500, 2000)

        animations.add(
            infiniteTransition.animateFloat(
                initialValue = 0.0f,
                targetValue = 1.0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = rand
                    ),
                    repeatMode = RepeatMode.Reverse
                )
            )
        )
    }

    val barWidth = rememberUpdatedState(barWidth.toPxf())
    val gapWidth = rememberUpdatedState(gapWidth.toPxf())

    // There are exactly 100 entries, which matches the cap on capacity and keeps eachHeight[i] in
    // bounds.
    val eachHeight = remember {
        mutableListOf<Float>().apply {
            for (i in 0 until 100) {
                add(random.nextFloat())
            }
        }
    }

    // While idle the divider is 10, so bars reach only a tenth of their height; it eases linearly
    // to 1 over one second.
    val heightDivider = animateFloatAsState(
        targetValue = if (isAnimating) 1f else 10f,
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
    )

    // Capacity is the number of whole bar+gap slots, capped at 100, and the leftover width is
    // split evenly on both sides. For example, a width of 305 with bar 2 and gap 2 gives 76 bars
    // and a first x of 0.5.
    Canvas(modifier = modifier, onDraw = {
        val canvasHeight = size.height
        val canvasWidth = size.width

        val centerHeight = canvasHeight / 2f

        val capacity = (canvasWidth / (barWidth.value + gapWidth.value)).toInt().coerceAtMost(100)

        val availableWidth = canvasWidth - (capacity * (barWidth.value + gapWidth.value))
        val maxHeight = centerHeight / heightDivider.value

        var startX = availableWidth / 2

        for (i in 0 until capacity) {
            val animState = animations[i % animations.size]

            // The base value lies in [0,1) and the animation in [0,1], so the sum is in [0,2).
            val multiplier = eachHeight[i] + animState.value

            // Values above 1 reflect back down; for example, 0.7 + 0.6 = 1.3 becomes 0.7, which
            // keeps the fraction within 0..1.
            val adjustedMultiplier = if (multiplier > 1f) {
                val diff = multiplier - 1f
                1f - diff
            } else {
                multiplier
            }

            // Half the result is drawn above the centre line and half below it.
            val barHeight = lerpF(
                start = 0f,
                stop = maxHeight,
                fraction = adjustedMultiplier
            ) / 2f

            // The round cap extends each end by half the stroke width beyond the computed start
            // and end points.
            drawLine(
                color = barColor,
                start = Offset(startX, centerHeight - barHeight),
                end = Offset(startX, centerHeight + barHeight),
                strokeWidth = barWidth.value,
                cap = StrokeCap.Round
            )

            startX += barWidth.value + gapWidth.value
        }
    })
}

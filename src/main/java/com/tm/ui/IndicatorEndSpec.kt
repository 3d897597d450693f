package com.tm.ui

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

/**
 * Interface that provides animation specs for the end edge of an indicator
 * that changes its range from start to end.
 */
internal fun interface IndicatorEndSpec {
    /**
     * Called when building the animation for the end edge of the indicator.
     *
     * @param segment The transition segment to determine different behaviors for forwarding and backward
     * @return the [FiniteAnimationSpec] used for animating the end edge of the range of the
     * indicator.
     */
    @Composable operator fun invoke(
        segment: Transition.Segment<Int>
    ): FiniteAnimationSpec<Dp>

    /**
     * Content spec, mirrored by IndicatorStartSpec: when moving to a higher index the end edge
     * uses the stiff spring while the start edge lags, which stretches the indicator before it
     * settles.
     */
    companion object {
        internal val Content = IndicatorEndSpec {
            if (it.initialState < it.targetState) {
                // Moving towards a higher index: the end edge leads with a stiff spring
                spring(1f, 700f)
            } else {
                // Only reached when targetState is at or below initialState; a segment with equal
                // states also lands here, so the distance is 0 and it takes the spring branch.
                val distance = abs(it.initialState - it.targetState)
                when (distance) {
                    // Duration grows by 100 ms per step of distance, from 450 ms for 1 up to 750
                    // ms for 4; OvershootInterpolator(1f) lets the edge briefly pass its target.
                    1 -> tween(450,0, easing = { f ->
                        OvershootInterpolator(1f).getInterpolation(f) })
                    2 -> tween(550, 0,easing = { f ->
                        OvershootInterpolator(1f).getInterpolation(f) })
                    3 ->tween(650, 0,easing = { f ->
                        OvershootInterpolator(1f).getInterpolation(f) })
                    4 -> tween(750, 0,easing = { f ->
                        OvershootInterpolator(1f).getInterpolation(f) })
                    else -> spring(1f, 100f)
                }
            }
        }
    }
}

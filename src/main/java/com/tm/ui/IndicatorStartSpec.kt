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
 * Interface that provides animation specs for the start edge of an indicator
 * that transitions from start index to end index.
 */
internal fun interface IndicatorStartSpec {
    /**
     * Called when building the animation for the start edge of the indicator.
     *
     * @param segment The transition segment to determine different behaviors for forwarding and backward
     * @return the [FiniteAnimationSpec] used for animating the start edge of the range of the
     * indicator.
     */
    @Composable operator fun invoke(
        segment: Transition.Segment<Int>
    ): FiniteAnimationSpec<Dp>

    companion object {
        // Content spec, mirrored by IndicatorEndSpec: the start edge trails when moving to a
        // higher index, so the two edges reach their targets at different times.
        internal val Content = IndicatorStartSpec {
            if (it.initialState < it.targetState) {
                // Moving towards a higher index: the start edge trails, slower the farther it goes
                val distance = abs(it.initialState - it.targetState)
                // Distances beyond 4, and the zero distance of equal states, fall to a soft spring
                // (stiffness 100) instead of a tween.
                when (distance) {
                    // Example: going from index 1 to 3 gives distance 2, so a 550 ms overshooting
                    // tween with no delay.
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
            } else {
                // Moving to a lower or equal index: the start edge now leads with the stiff spring
                // (stiffness 700).
                spring(1f, 700f)
            }
        }
    }
}

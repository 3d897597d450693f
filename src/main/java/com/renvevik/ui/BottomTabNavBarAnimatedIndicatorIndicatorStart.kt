/*
 * Mirrors the end-edge spec for the indicator's start edge. Here the start edge leads on a move
 * toward a lower index, or on no move, snapping with a critically damped spring of stiffness 700.
 * On a move toward a higher index it trails with an overshooting tween timed by distance. Used
 * together with the end-edge spec, one edge moves quickly while the other stretches behind. For
 * example, going from tab 1 to tab 3 the end edge springs while this edge takes 550 ms. Groups and
 * the remembered easing follow the same pattern as the end-edge spec.
 */
package com.renvevik.ui

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

internal object BottomTabNavBarAnimatedIndicatorIndicatorStart : Function3<Transition.Segment<Int?>, Composer, Int, FiniteAnimationSpec<Dp>> {
    /**
     * Casts both states to Number, so a null state throws before any spec is chosen.
     */
    override fun invoke(segment: Transition.Segment<Int?>, composer: Composer, changed: Int): FiniteAnimationSpec<Dp> {
        composer.startReplaceGroup(327535388)
        // This is true only for a move to a higher index. Equal states fall through to the stiff
        // spring in the else branch, unlike in the end-edge spec.
        val animationSpec: FiniteAnimationSpec<Dp> = if ((segment.initialState as Number).toInt() < (segment.targetState as Number).toInt()) {
            // The distance picks the tween. For example, a move from 0 to 4 has distance 4 and
            // gives a 750 ms tween.
            when (abs((segment.initialState as Number).toInt() - (segment.targetState as Number).toInt())) {
                1 -> {
                    composer.startReplaceGroup(-391100281)
                    composer.startReplaceGroup(1234313523)
                    // The easing is created on first composition and cached in this group's slot,
                    // so later passes reuse the same instance.
                    var easing = composer.rememberedValue()
                    if (easing == Composer.Empty) {
                        val value = Easing { fraction ->
                            OvershootInterpolator(1f)
                                .getInterpolation(fraction)
                        }
                        composer.updateRememberedValue(value)
                        easing = value
                    }
                    composer.endReplaceGroup()
                    easing as Easing
                    // For tabs one apart: 450 ms with no delay, eased by an OvershootInterpolator
                    // with tension 1.
                    val tweenSpec = tween<Dp>(450, 0, easing)
                    composer.endReplaceGroup()
                    tweenSpec
                }

                2 -> {
                    composer.startReplaceGroup(-390791769)
                    composer.startReplaceGroup(1234323475)
                    var easing = composer.rememberedValue()
                    if (easing == Composer.Empty) {
                        val value = Easing { fraction ->
                            OvershootInterpolator(1f)
                                .getInterpolation(fraction)
                        }
                        composer.updateRememberedValue(value)
                        easing = value
                    }
                    composer.endReplaceGroup()
                    easing as Easing
                    val tweenSpec = tween<Dp>(550, 0, easing)
                    composer.endReplaceGroup()
                    tweenSpec
                }

                3 -> {
                    composer.startReplaceGroup(-390483257)
                    composer.startReplaceGroup(1234333427)
                    var easing = composer.rememberedValue()
                    if (easing == Composer.Empty) {
                        val value = Easing { fraction ->
                            OvershootInterpolator(1f)
                                .getInterpolation(fraction)
                        }
                        composer.updateRememberedValue(value)
                        easing = value
                    }
                    composer.endReplaceGroup()
                    easing as Easing
                    val tweenSpec = tween<Dp>(650, 0, easing)
                    composer.endReplaceGroup()
                    tweenSpec
                }

                4 -> {
                    composer.startReplaceGroup(-390174745)
                    composer.startReplaceGroup(1234343379)
                    var easing = composer.rememberedValue()
                    if (easing == Composer.Empty) {
                        val value = Easing { fraction ->
                            OvershootInterpolator(1f)
                                .getInterpolation(fraction)
                        }
                        composer.updateRememberedValue(value)
                        easing = value
                    }
                    composer.endReplaceGroup()
                    easing as Easing
                    val tweenSpec = tween<Dp>(750, 0, easing)
                    composer.endReplaceGroup()
                    tweenSpec
                }

                else -> {
                    // Only distances above 4 reach here. A soft spring with stiffness 100 replaces
                    // the tween, and the empty group matches the group pattern of the other
                    // branches.
                    composer.startReplaceGroup(-389869271)
                    composer.endReplaceGroup()
                    spring<Dp>(1f, 100f)
                }
            }
        } else {
            // Moves to a lower index, and segments with no move, take the stiff spring.
            spring<Dp>(1f, 700f)
        }
        composer.endReplaceGroup()
        return animationSpec
    }
}

/*
 * Chooses the animation spec for the indicator's end edge from a transition segment between two
 * tab indices. When the move goes toward a higher index, the end edge leads with a critically
 * damped, stiff spring. When the move goes toward a lower or equal index, the end edge trails with
 * a tween that overshoots slightly and lasts longer the more tabs are crossed. Each branch opens
 * and closes its own replace group inside the outer one, and the overshoot easing is stored in the
 * composition so that recompositions reuse it.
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

internal object BottomTabNavBarAnimatedIndicatorIndicatorEnd : Function3<Transition.Segment<Int?>, Composer, Int, FiniteAnimationSpec<Dp>> {
    /**
     * Both segment states are cast to Number before use, so a null initial or target state throws.
     * Callers must pass real indices.
     */
    override fun invoke(segment: Transition.Segment<Int?>, composer: Composer, changed: Int): FiniteAnimationSpec<Dp> {
        composer.startReplaceGroup(-1607167339)
        // An initial state below the target means a move to a higher index, such as from 1 to 3.
        // That move gets a spring with damping ratio 1 and stiffness 700.
        val animationSpec: FiniteAnimationSpec<Dp> = if ((segment.initialState as Number).toInt() < (segment.targetState as Number).toInt()) {
            spring<Dp>(1f, 700f)
        } else {
            // The distance picks the tween. A move from 3 to 1 has distance 2 and gives 550 ms. A
            // segment whose two states are equal also lands here, with distance 0.
            when (abs((segment.initialState as Number).toInt() - (segment.targetState as Number).toInt())) {
                1 -> {
                    composer.startReplaceGroup(-389080569)
                    composer.startReplaceGroup(1234378675)
                    // Reads the slot stored in this group. On first composition it is
                    // Composer.Empty, so the easing is created once and written back for later
                    // passes.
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
                    // rememberedValue returns an untyped value, so this cast restores the Easing
                    // type before the easing is handed to tween.
                    easing as Easing
                    // The duration is 450 ms for one tab and grows by 100 ms for each extra tab,
                    // reaching 750 ms at four. There is no start delay.
                    val tweenSpec = tween<Dp>(450, 0, easing)
                    composer.endReplaceGroup()
                    tweenSpec
                }

                2 -> {
                    composer.startReplaceGroup(-388772057)
                    composer.startReplaceGroup(1234388627)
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
                    composer.startReplaceGroup(-388463545)
                    composer.startReplaceGroup(1234398579)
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
                    composer.startReplaceGroup(-388155033)
                    composer.startReplaceGroup(1234408531)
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
                    // Distances of 0 or above 4 get a soft spring with stiffness 100. The empty
                    // group keeps the group structure balanced like the other branches.
                    composer.startReplaceGroup(-387849559)
                    composer.endReplaceGroup()
                    spring<Dp>(1f, 100f)
                }
            }
        }
        // Closes the outer group opened on entry, so every start above has a matching end before
        // the spec is returned.
        composer.endReplaceGroup()
        return animationSpec
    }
}

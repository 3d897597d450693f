/*
 * Bouncy easing curve whose oscillation dies away exponentially as time runs from 0 to 1.
 */
package com.renvevik.util.bubblelib

import android.view.animation.Interpolator

class BubbleInterpolator : Interpolator {
    private val minimum = -0.8
    private val maximum = 0.8
    private val amplitude = 0.5
    private val frequency = 5.0

    override fun getInterpolation(time: Float): Float {
        // Computes 0.8 − 0.8·e^(−2t)·cos(5t): t=0 gives 0, t≈0.63 peaks near 1.03, and t=1 ends
        // near 0.77 rather than 1.
        return ((minimum * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time)) + maximum).toFloat()
    }
}

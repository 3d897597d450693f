/*
 * Maps animation progress to a damped cosine, -0.8·e^(-t/0.5)·cos(5t)+0.8, which is 0 at t=0 and
 * then swings up and down with shrinking swings toward 0.8.
 */
package com.tm.util.bubblelib

import android.view.animation.Interpolator

class BubbleInterpolator : Interpolator {

    private val amplitude = 0.5
    private val frequency = 5.0
    private val minimum = -0.8
    private val maximum = 0.8

    override fun getInterpolation(input: Float): Float {
        return (minimum * Math.pow(
            Math.E,
            -input.toDouble() / amplitude
        ) * Math.cos(frequency * input.toDouble()) + maximum).toFloat()
    }
}

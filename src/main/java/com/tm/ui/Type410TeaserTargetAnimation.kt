/*
 * Sets the shared target straight to 1f, with no suspension or animation.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState

internal suspend fun type410TeaserTargetAnimation(targetValue: MutableState<Float>) {
    targetValue.value = 1f
}

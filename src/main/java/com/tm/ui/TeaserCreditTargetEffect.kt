/*
 * Suspend block that sets the shared float state to 1f; the coroutine scope passed in is never
 * used.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class TeaserCreditTargetEffect(
    private val targetValue: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        targetValue.value = 1f
    }
}

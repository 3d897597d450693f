/*
 * Hides the pre-expiry screen by writing false to the shared state from a coroutine launched on
 * the given scope. The write follows that scope's dispatcher and lifetime.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResubscribePreExpiryAction(
    private val coroutineScope: CoroutineScope,
    private val resubscribeScreenState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            resubscribeScreenState.value = false
        }
    }
}

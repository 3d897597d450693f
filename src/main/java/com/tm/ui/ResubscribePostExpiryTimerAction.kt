/*
 * Hides the post-expiry timer screen by setting the shared state to false inside a coroutine on
 * the given scope. If that scope is already cancelled, the screen stays shown.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResubscribePostExpiryTimerAction(
    private val coroutineScope: CoroutineScope,
    private val resubscribeScreenState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            resubscribeScreenState.value = false
        }
    }
}

/*
 * Dismiss handler for the post-expiry prompt: it only sets the shared state to false.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState

internal class ResubscribePostExpiryDismiss(
    private val resubscribeScreenState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        resubscribeScreenState.value = false
    }
}

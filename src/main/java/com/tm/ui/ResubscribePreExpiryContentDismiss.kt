/*
 * Dismiss handler for the pre-expiry content: it only sets the shared state to false.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState

internal class ResubscribePreExpiryContentDismiss(
    private val resubscribeScreenState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        resubscribeScreenState.value = false
    }
}

/*
 * Confirm handler for the pre-expiry content: it runs the caller's button callback, then
 * sendPreExpiryBiData(false), then hides the screen by setting the shared state to false.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import com.tm.data.model.ResubscribeViewModel

internal class ResubscribePreExpiryContentConfirm(
    private val onResubscribePreExpiryButton: () -> Unit,
    private val viewModel: ResubscribeViewModel,
    private val resubscribeScreenState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onResubscribePreExpiryButton()
        viewModel.sendPreExpiryBiData(false)
        resubscribeScreenState.value = false
    }
}

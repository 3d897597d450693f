/*
 * Confirm handler for the threat screen: it acts only when the view model's threat data has a
 * resubscribe button.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import com.tm.data.model.ResubscribeViewModel

private class ResubscribeThreatConfirm(
    private val viewModel: ResubscribeViewModel,
    private val onResubscribeThreatScreenButton: () -> Unit,
    private val resubscribeScreenState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // If resubscribeButton is null, the whole block is skipped: no callback runs, nothing is
        // reported, and the screen stays visible.
        viewModel.resubscribeThreatData.resubscribeButton?.let {
            onResubscribeThreatScreenButton.invoke()
            viewModel.sendThreatScreenBiData(false)
            resubscribeScreenState.value = false
        }
    }
}

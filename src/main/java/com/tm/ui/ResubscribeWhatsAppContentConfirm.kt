/*
 * Confirm handler for the WhatsApp bottom sheet: it runs the caller's button callback, then
 * sendWhatsAppPopupBiData(false), then sets the shared state to false, always in that order.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import com.tm.data.model.ResubscribeViewModel

private class ResubscribeWhatsAppContentConfirm(
    private val onResubscribeWhatsAppBottomSheetButton: () -> Unit,
    private val viewModel: ResubscribeViewModel,
    private val resubscribeScreenState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onResubscribeWhatsAppBottomSheetButton()
        viewModel.sendWhatsAppPopupBiData(false)
        resubscribeScreenState.value = false
    }
}

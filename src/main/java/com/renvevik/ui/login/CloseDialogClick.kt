/*
 * Click handler that launches a coroutine which hides the dialog, then calls okClick.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CloseDialogClick(
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialog: MutableState<Boolean>,
    private val okClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // Cleared first, so okClick already sees the dialog hidden.
            shouldShowDialog.value = false
            okClick()
        }
    }
}

/*
 * When invoked, it dismisses the registration popup by launching a coroutine that hides the dialog
 * and then runs the OK callback.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RegistrationPopupDismiss(
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialog: MutableState<Boolean>,
    private val okClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The dialog flag is cleared before okClick runs.
            shouldShowDialog.value = false
            okClick.invoke()
        }
    }

}

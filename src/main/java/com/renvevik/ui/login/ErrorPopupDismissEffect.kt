/*
 * Shows loading for 2000 ms, clears it, then hides the dialog 500 ms later.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun errorPopupDismissEffect(
    loadingState: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    loadingState.value = true
    delay(2000L)
    loadingState.value = false
    delay(500L)
    showDialog.value = false
}

/*
 * Shows loading for two seconds, clears it, then hides the dialog half a second later.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runLogoutDelay(
    loadingState: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    loadingState.value = true
    delay(2000)
    loadingState.value = false
    delay(500)
    showDialog.value = false
}

/*
 * Sets the shared show flag to true, then shows a long toast that appends the state's hwidString
 * to a fixed prefix.
 */
package com.renvevik.ui.login

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.renvevik.viewmodel.AlertsSettingsState

suspend inline fun settingsAlertHwidToast(
    showHwidTextState: MutableState<Boolean>,
    context: Context,
    alertsSettingsState: AlertsSettingsState
) {
    showHwidTextState.value = true
    Toast.makeText(
        context,
        "Alert settings ${alertsSettingsState.hwidString}",
        Toast.LENGTH_LONG
    ).show()
}

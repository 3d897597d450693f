/*
 * Sends the main-alerts switch value as an event, then calls the permission callback for either
 * value.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.AlertsSettingsUiEvent

suspend inline fun settingsAlertMainSwitch(
    onAlertsSettingsUiEvent: (AlertsSettingsUiEvent) -> Unit,
    it: Boolean,
    onRequestPermissionClick: () -> Unit
) {
    onAlertsSettingsUiEvent(AlertsSettingsUiEvent.SwitchMainAlerts(it))
    onRequestPermissionClick()
}

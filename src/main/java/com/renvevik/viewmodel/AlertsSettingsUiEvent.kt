/*
 * Lists the user actions on the alert settings screen, each subclass carrying the new value for
 * one switch.
 */
package com.renvevik.viewmodel

import com.renvevik.objects.PushTag

sealed class AlertsSettingsUiEvent {
    data class SwitchMainAlerts(val value : Boolean) : AlertsSettingsUiEvent()
    data class SwitchAlerts(val value: PushTag) : AlertsSettingsUiEvent()
    data class SwitchAuthorsAlerts(val value: MutableSet<String>) : AlertsSettingsUiEvent()
}

/*
 * Holds the alert settings screen's state in one data class whose defaults describe a logged-out
 * user with every switch off.
 */
package com.renvevik.viewmodel

import com.renvevik.objects.PushTag

data class AlertsSettingsState(
    val isLoggedIn: Boolean = false,
    val isMainAlertsEnabled: Boolean = false,
    var customAlertsTags : ArrayList<PushTag>? = null,
    val isNotificationPermissionEnabled : Boolean = false,
    val authorAlertSet: MutableSet<String> = mutableSetOf(),
    val hwidString: String = ""
)

/*
 * Sends the customer service settings event, suspends for 100 ms, then closes the login activity,
 * so it must be called from a coroutine.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.MainSettingsUiEvent
import kotlinx.coroutines.delay

suspend fun settingsMainCustomerService(
    onMainSettingsUiEvent: (MainSettingsUiEvent) -> Unit,
    onCloseLoginActivity: () -> Unit,
) {
    onMainSettingsUiEvent(MainSettingsUiEvent.CustomerService)
    delay(100)
    onCloseLoginActivity()
}

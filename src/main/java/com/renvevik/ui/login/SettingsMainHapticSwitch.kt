/*
 * Sends the haptic switch event with the new state and waits 100 ms. It reports a HapticOn item
 * click only when the switch is turned on.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.MainSettingsUiEvent
import kotlinx.coroutines.delay

suspend fun settingsMainHapticSwitch(
    onMainSettingsUiEvent: (MainSettingsUiEvent) -> Unit,
    isChecked: Boolean,
    onSettingsItemClick: (SettingsItem) -> Unit,
) {
    onMainSettingsUiEvent(MainSettingsUiEvent.SwitchHaptic(isChecked))
    delay(100)
    if (isChecked)
        onSettingsItemClick(SettingsItem.HapticOn)
}

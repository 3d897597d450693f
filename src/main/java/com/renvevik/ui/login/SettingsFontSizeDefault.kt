/*
 * Wraps the default-font-size switch value in a main settings event and passes it on.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.MainSettingsUiEvent

suspend inline fun settingsFontSizeDefault(
    onMainSettingsUiEvent: (MainSettingsUiEvent) -> Unit,
    it: Boolean
) {
    onMainSettingsUiEvent(MainSettingsUiEvent.SwitchDefaultFontSize(it))
}

/*
 * Forwards an audio reader toggle first as a settings event, then as an audio reader item click
 * with the same value.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.MainSettingsUiEvent

fun audioReaderSwitch(
    onMainSettingsUiEvent: (MainSettingsUiEvent) -> Unit,
    it: Boolean,
    onSettingsItemClick: (SettingsItem) -> Unit
) {
    onMainSettingsUiEvent(MainSettingsUiEvent.SwitchAudioReader(it))
    onSettingsItemClick(SettingsItem.AudioReader(it))
}

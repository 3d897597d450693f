/*
 * Sends the user dark mode choice as a settings event, pauses, reports the dark mode item click,
 * then navigates to the main settings screen if a controller is given.
 */
package com.renvevik.ui.login

import androidx.navigation.NavHostController
import com.renvevik.viewmodel.MainSettingsUiEvent
import kotlinx.coroutines.delay

suspend fun darkModeUserSwitch(
    onMainSettingsUiEvent: (MainSettingsUiEvent) -> Unit,
    isChecked: Boolean,
    onSettingsItemClick: (SettingsItem) -> Unit,
    navController: NavHostController?
) {
    // ユーザー独自のダークモードを選択した場合
    onMainSettingsUiEvent(MainSettingsUiEvent.SwitchDarkModeUser(isChecked))
    // Suspends the calling coroutine for 100 ms between the settings event and the click callback.
    delay(100)

    onSettingsItemClick(SettingsItem.DarkMode)
    // ダークモードの反映を指示したのでSettingsMainScreenへ遷移
    navController?.navigate(route = LoginScreenNavigation.SettingsMainScreen.route)
}

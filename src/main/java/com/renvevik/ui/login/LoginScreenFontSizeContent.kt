/*
 * Renders the font size settings screen from the view model's font size state, after asking the
 * view model to set up those settings, and routes screen events back to it.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.renvevik.viewmodel.LoginViewModel

/**
 * フォントサイズ設定画面のコンテンツ（LoginScreenStructure の composable 内で使用）。
 */
@Composable
internal fun LoginScreenFontSizeContent(
    navController: NavHostController,
    loginViewModel: LoginViewModel,
    onCloseLoginActivity: () -> Unit,
    onSettingsItemClick: (SettingsItem) -> Unit,
) {
    // Read via delegation, so each emitted state recomposes this content.
    val fontSizeSettingsStateRaw by loginViewModel.fontSizeSettingsState.collectAsStateWithLifecycle()
    loginViewModel.setFontSizeSettings()
    SettingsFontSizeScreen(
        navController,
        fontSizeSettingsStateRaw,
        { loginViewModel.onEvent(it) },
        onCloseLoginActivity,
        onSettingsItemClick,
    )
}

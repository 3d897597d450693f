/*
 * Renders the main settings screen from the view model's main settings state, routing screen
 * events to the view model and leaving closing and item clicks to the caller.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.renvevik.viewmodel.LoginViewModel

/**
 * Main Settings 画面のコンテンツ（LoginScreenStructure の composable 内で使用）。
 */
@Composable
internal fun LoginScreenMainSettingsContent(
    navController: NavHostController,
    loginViewModel: LoginViewModel,
    onCloseLoginActivity: () -> Unit,
    onSettingsItemClick: (SettingsItem) -> Unit,
) {
    val mainSettingsStateRaw by loginViewModel.mainSettingsState.collectAsStateWithLifecycle()
    // Runs in the composable body, so the user account setup repeats on each recomposition.
    loginViewModel.setSettingsUserAccount()
    SettingsMainScreen(
        navController,
        mainSettingsStateRaw,
        { loginViewModel.onEvent(it) },
        onCloseLoginActivity,
        onSettingsItemClick,
    )
}

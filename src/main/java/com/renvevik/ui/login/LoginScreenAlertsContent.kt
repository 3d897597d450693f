/*
 * Renders the alert settings screen from the view model's alert state, sending screen events back
 * to the view model and passing the host callbacks through unchanged.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.renvevik.viewmodel.LoginViewModel

/**
 * アラート設定画面のコンテンツ（LoginScreenStructure の composable 内で使用）。
 */
@Composable
internal fun LoginScreenAlertsContent(
    navController: NavHostController,
    loginViewModel: LoginViewModel,
    onCloseLoginActivity: () -> Unit,
    onRequestPermissionClick: () -> Unit,
    onSettingsItemClick: (SettingsItem) -> Unit,
) {
    // Collected while the lifecycle is at least STARTED; new values trigger recomposition.
    val alertsSettingsStateRaw by loginViewModel.alertsSettingsState.collectAsStateWithLifecycle()
    // Called in the body, so it reruns on each recomposition.
    loginViewModel.setSettingsAlertAccount()
    SettingsAlertScreen(
        navController,
        alertsSettingsStateRaw,
        { loginViewModel.onEvent(it) },
        onCloseLoginActivity,
        onRequestPermissionClick,
        onSettingsItemClick,
    )
}

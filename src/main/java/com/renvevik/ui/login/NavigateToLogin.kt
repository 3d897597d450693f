/*
 * Reports the login item click, then navigates to the pre-login route only when a navigation
 * controller is present.
 */
package com.renvevik.ui.login

import androidx.navigation.NavHostController

fun navigateToLogin(
    onSettingsItemClick: (SettingsItem) -> Unit,
    navController: NavHostController?
) {
    onSettingsItemClick(SettingsItem.Login)
    // ログイン画面へ遷移を指示
    navController?.navigate(route = LoginScreenNavigation.PreLogin.route)
}

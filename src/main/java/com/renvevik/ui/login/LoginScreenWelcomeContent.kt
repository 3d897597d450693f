/*
 * Shows the welcome screen and wires its two actions: go to the pre-login route, or close the
 * login activity.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Welcome 画面のコンテンツ（LoginScreenStructure の composable 内で使用）。
 */
@Composable
internal fun LoginScreenWelcomeContent(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    onCloseLoginActivity: () -> Unit,
) {
    // Both actions run as coroutines in the caller's scope rather than directly in the click
    // handler.
    WelcomeScreen(
        { coroutineScope.launch { navController.navigate(LoginScreenNavigation.PreLogin.route) } },
        { coroutineScope.launch { onCloseLoginActivity() } },
    )
}

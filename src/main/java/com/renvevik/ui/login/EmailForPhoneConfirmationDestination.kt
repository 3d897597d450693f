/*
 * Shows the email step of phone confirmation, driven by the login view model's one-time SMS code
 * request state. Screen events are passed to the view model's handler on the calling thread,
 * without launching a coroutine, and closing is left to the supplied callback.
 */
package com.renvevik.ui.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvevik.viewmodel.LoginViewModel

class EmailForPhoneConfirmationDestination(
    private val loginViewModel: LoginViewModel,
    private val navController: NavHostController,
    private val onCloseLoginActivity: () -> Unit,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Because the state is collected with lifecycle awareness, updates only reach the screen
        // while the lifecycle is at least started.
        val loginSmsRequestOtpState by loginViewModel.loginSmsRequestOtpState.collectAsStateWithLifecycle()
        EmailForPhoneConfirmationScreen(
            navController = navController,
            loginSmsRequestOtpState = loginSmsRequestOtpState,
            onPhoneConfirmationUiEvent = { loginViewModel.onEvent(it) },
            onCloseLoginActivity = onCloseLoginActivity
        )
    }
}

/*
 * Renders the unified login destination, where password and SMS sign-in share one screen. Three
 * view-model flows are observed as Compose state, and several plain view-model properties are read
 * alongside them. Everything goes to UnifiedLoginScreen, and its password, SMS and abuse events
 * are routed back to the single LoginViewModel.onEvent entry point.
 */
package com.renvevik.ui.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvevik.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Navigation destination body for the unified login screen, holding password and SMS login
 * together.
 */
class UnifiedLoginComposable(
    private val loginViewModel: LoginViewModel,
    private val navController: NavHostController,
    private val onCloseLoginActivity: () -> Unit,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Each flow is collected only while the lifecycle is at least STARTED, and every emitted
        // value triggers recomposition with the new state.
        val loginPasswordState = loginViewModel.loginPasswordState.collectAsStateWithLifecycle()
        val loginSmsRequestOtpUiState = loginViewModel.loginSmsRequestOtpState.collectAsStateWithLifecycle()
        val resetPasswordState = loginViewModel.resetPasswordState.collectAsStateWithLifecycle()
        // This value, like the terms flag, e-mail address and masked phone number passed below, is
        // read as a plain property during composition rather than collected from a flow.
        val isPhoneConnected = loginViewModel.isPhoneConnected
        // All three event kinds launch a separate coroutine on coroutineScope, so several events
        // can be in flight at once. onCloseDialog clears the reset-password state synchronously
        // instead.
        UnifiedLoginScreen(
            navController = navController,
            loginPasswordState = loginPasswordState.value,
            loginSmsRequestOtpState = loginSmsRequestOtpUiState.value,
            resetPasswordState = resetPasswordState.value,
            onLoginPasswordEvent = { event -> coroutineScope.launch { loginViewModel.onEvent(event) } },
            onLoginSmsUiEvent = { event -> coroutineScope.launch { loginViewModel.onEvent(event) } },
            onAbuseEvent = { abuseUiEvent -> coroutineScope.launch { loginViewModel.onEvent(abuseUiEvent) } },
            isDisplayTermsAndConditions = loginViewModel.isDisplayTermsAndConditions,
            emailAddress = loginViewModel.emailAddress,
            maskedPhoneNumber = loginViewModel.maskedPhoneNumber,
            isPhoneConnected = isPhoneConnected,
            onCloseDialog = { loginViewModel.clearResetPasswordState() },
            onCloseLoginActivity = onCloseLoginActivity
        )
    }
}

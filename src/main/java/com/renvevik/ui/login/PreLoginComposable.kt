/*
 * Renders the pre-login destination by taking an optional abuse e-mail from the navigation
 * arguments and observing the view model's pre-login and reset-password state. Both go to
 * PreLoginScreen, whose callbacks flow back into LoginViewModel.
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
 * Navigation destination body for the pre-login screen, invoked from the route's composable
 * lambda with its scope and back stack entry.
 */
class PreLoginComposable(
    private val loginViewModel: LoginViewModel,
    private val navController: NavHostController,
    private val onCloseLoginActivity: () -> Unit,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Bundle.getString yields null when there is no arguments bundle or no such key, and both
        // cases leave email null.
        val emailMask = backStackEntry.arguments?.getString("abuse_email")
        // The unfilled route placeholder means no e-mail was passed
        val email = if (emailMask == "{abuse_email}") null else emailMask

        // Collection runs only while the lifecycle is at least STARTED, so every new state value
        // recomposes this body.
        val preLoginBaseState = loginViewModel.preLoginState.collectAsStateWithLifecycle()
        val resetPasswordState = loginViewModel.resetPasswordState.collectAsStateWithLifecycle()
        // isWelcome is always true here. Each pre-login or abuse event starts its own coroutine on
        // coroutineScope, so the callback returns at once. Closing the dialog clears the
        // reset-password state directly.
        PreLoginScreen(
            isWelcome = true,
            navController = navController,
            preLoginState = preLoginBaseState.value,
            resetPasswordState = resetPasswordState.value,
            onPreLoginUiEvent = { event ->  coroutineScope.launch { loginViewModel.onEvent(event) }},
            onAbuseUiEvent = { abuseUiEvent -> coroutineScope.launch { loginViewModel.onEvent(abuseUiEvent) } },
            abuseEmail = email,
            onCloseDialog = { loginViewModel.clearResetPasswordState() },
            onCloseLoginActivity = onCloseLoginActivity
        )
    }

}

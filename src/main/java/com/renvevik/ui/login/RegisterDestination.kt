/*
 * Shows the registration screen from the view model's register state together with its
 * mini-registration flag, terms-display flag and email address. Register events are handed to
 * RegisterEventLaunch inside a coroutine in the injected scope, and the close action goes to the
 * login-activity callback.
 */
package com.renvevik.ui.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvevik.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterDestination(
    private val loginViewModel: LoginViewModel,
    private val navController: NavHostController,
    private val onCloseLoginActivity: () -> Unit,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val registerState by loginViewModel.registerState.collectAsStateWithLifecycle()
        // These three values are read once per composition rather than observed, so within this
        // function only the register state triggers updates.
        val miniRegStatus = loginViewModel.isMiniReg
        val displayTermsAndCondition = loginViewModel.isDisplayTermsAndConditions
        val emailSource = loginViewModel.emailAddress

        RegisterScreen(
            controller = navController,
            registerState = registerState,
            isMiniRegStatus = miniRegStatus,
            isDisplayTermsAndConditions = displayTermsAndCondition,
            email = emailSource,
            onRegisterUiEvent = {
                coroutineScope.launch {
                    // Because the launch happens in the injected scope, the event handler runs
                    // outside composition, and its job is cancelled only when that scope is.
                    RegisterEventLaunch(loginViewModel, it).invoke()
                }
            },
            closeLoginActivity = onCloseLoginActivity
        )

    }
}

/*
 * Shows the delete-account screen, driven by the login view model's delete-account state, and
 * routes its UI events back to that view model. Each event is sent from a new coroutine in the
 * injected scope through DeleteAccountEventLaunch. The done action goes straight to the callback
 * that closes the login activity.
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

class DeleteAccountDestination(
    private val loginViewModel: LoginViewModel,
    private val navController: NavHostController,
    private val onCloseLoginActivity: () -> Unit,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val deleteAccountState by loginViewModel.deleteAccountState.collectAsStateWithLifecycle()
        DeleteAccountScreen(
            controller = navController,
            deleteAccountState = deleteAccountState,
            onDeleteAccountUiEvent = {
                coroutineScope.launch {
                    // Each event gets its own launcher, and the job belongs to the injected scope
                    // rather than the composition, so leaving this screen does not cancel it; only
                    // cancelling that scope does.
                    DeleteAccountEventLaunch(loginViewModel, it).invoke()
                }
            },
            onClickDone = onCloseLoginActivity
        )
    }
}

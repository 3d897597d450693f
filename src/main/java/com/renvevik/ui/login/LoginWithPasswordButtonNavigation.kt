/*
 * Reports the login-with-password button to the event handler, then navigates to the login route;
 * with a null controller only the event is sent.
 */
package com.renvevik.ui.login

import androidx.navigation.NavHostController
import com.renvevik.viewmodel.PhoneConfirmationUiEvent

suspend fun loginWithPasswordButtonNavigation(onPhoneConfirmationUiEvent: (PhoneConfirmationUiEvent) -> Unit,
                                              navController: NavHostController?) {
    onPhoneConfirmationUiEvent(PhoneConfirmationUiEvent.LoginWithPasswordButton)
    navController?.navigate(LoginScreenNavigation.Login.route)
}

/*
 * Builds the SMS login screen from three state flows of the login view model, plus values read
 * straight from it: the masked phone number, the SMS code state, the hash and the email address.
 * Login and code requests call view-model methods directly. Abuse reports are sent from a
 * coroutine in the supplied scope. Dismissing the dialog clears the reset-password state.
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

class LoginSmsDestination(
    private val loginViewModel: LoginViewModel,
    private val navController: NavHostController,
    private val onCloseLoginActivity: () -> Unit,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The login, code-request and reset-password states are collected separately, so whenever
        // any one of the flows emits, the screen recomposes with that new value.
        val loginSmsState by loginViewModel.loginSmsState.collectAsStateWithLifecycle()
        val loginSmsRequestOtpState by loginViewModel.loginSmsRequestOtpState.collectAsStateWithLifecycle()
        val resetPasswordState by loginViewModel.resetPasswordState.collectAsStateWithLifecycle()
        // These values are read as plain properties, not collected as flows, so each composition
        // just takes whatever value the view model holds at that moment.
        val maskedPhoneNumber = loginViewModel.maskedPhoneNumber
        val smsCodeFromServiceState = loginViewModel.smsCodeFromServiceState

        SmsLoginScreen(
            controller = navController,
            loginSmsState = loginSmsState,
            resetPasswordState = resetPasswordState,
            loginSmsRequestOtpState = loginSmsRequestOtpState,
            phoneNumber = maskedPhoneNumber,
            smsCodeFromServiceState = smsCodeFromServiceState,
            requestLoginWithSms = { hash, email, smsCode, tracking ->
                loginViewModel.doLoginWithSms(hash, email, smsCode, tracking)
            },
            requestLoginWithSmsGetOtp = { email -> loginViewModel.doLoginWithSMSRequestOtp(email) },
            hash = loginViewModel.hash,
            emailAddress = loginViewModel.emailAddress,
            onLoginOtpUiEvent = { loginViewModel.onEvent(it) },
            onAbuseUiEvent = { coroutineScope.launch { sendAbuseEvent(loginViewModel, it) } },
            onCloseDialog = { loginViewModel.clearResetPasswordState() },
            onCloseLoginActivity = onCloseLoginActivity
        )
    }
}

/*
 * Stores the arguments of one UnifiedLoginScreen call in fields. When invoked inside composition,
 * it passes them back to UnifiedLoginScreen as named arguments.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.renvevik.viewmodel.LoginPasswordUiEvent
import com.renvevik.viewmodel.LoginSmsRequestOtpState
import com.renvevik.viewmodel.LoginSmsUiEvent
import com.renvevik.viewmodel.LoginState
import com.renvevik.viewmodel.ResetPasswordState
import com.renvevik.viewmodel.AbuseUiEvent

/**
 * Captures every argument so UnifiedLoginScreen can be composed again with the same values.
 */
class UnifiedLoginScreenLambda15(
    val controller: NavHostController,
    val state: LoginState,
    val state1: LoginSmsRequestOtpState,
    val state2: ResetPasswordState,
    val onAbuseUiEvent: Function1<AbuseUiEvent, Unit>,
    val onLoginSmsUiEvent: Function1<LoginSmsUiEvent, Unit>,
    val onLoginPasswordEvent: Function1<LoginPasswordUiEvent, Unit>,
    val isDisplayTermsAndConditions: Boolean,
    val emailAddress: String,
    val maskedPhoneNumber: String,
    val isPhoneConnected: Boolean,
    val onCloseDialog: Function0<Unit>,
    val onCloseLoginActivity: Function0<Unit>,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
) {
    @Composable
    operator fun invoke() {
        // Fields map to parameters by meaning, not by name: state becomes loginPasswordState,
        // state1 becomes loginSmsRequestOtpState, state2 becomes resetPasswordState, and
        // onAbuseUiEvent becomes onAbuseEvent. The two Function0 callbacks, the two Strings and
        // the two Booleans share types. Swapping either member of those pairs would still compile
        // while feeding the wrong value.
        UnifiedLoginScreen(
            navController = this.controller,
            loginPasswordState = this.state,
            loginSmsRequestOtpState = this.state1,
            resetPasswordState = this.state2,
            onLoginPasswordEvent = this.onLoginPasswordEvent,
            onLoginSmsUiEvent = this.onLoginSmsUiEvent,
            onAbuseEvent = this.onAbuseUiEvent,
            isDisplayTermsAndConditions = this.isDisplayTermsAndConditions,
            emailAddress = this.emailAddress,
            maskedPhoneNumber = this.maskedPhoneNumber,
            isPhoneConnected = this.isPhoneConnected,
            onCloseDialog = this.onCloseDialog,
            onCloseLoginActivity = this.onCloseLoginActivity,
        )
    }

}

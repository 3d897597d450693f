package com.renvevik.ui.login

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.renvevik.viewmodel.LoginPasswordUiEvent
import com.renvevik.viewmodel.LoginSmsRequestOtpState
import com.renvevik.viewmodel.LoginSmsUiEvent
import com.renvevik.viewmodel.LoginState
import com.renvevik.viewmodel.ResetPasswordState
import com.renvevik.viewmodel.AbuseUiEvent

/**
 * Captures every argument so unifiedLoginScreenLambda can be called again with the same values and
 * a new Composer. changed, changed1 and changed2 are passed through untouched.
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
) : Function2<Composer, Int, Any> {
    override fun invoke(p1: Composer, p2: Int): Any {
        // The argument order must match unifiedLoginScreenLambda's parameter list exactly. The
        // Composer and p2 always go last.
        return unifiedLoginScreenLambda(
            this.controller,
            this.state,
            this.state1,
            this.state2,
            this.onAbuseUiEvent,
            this.onLoginSmsUiEvent,
            this.onLoginPasswordEvent,
            this.isDisplayTermsAndConditions,
            this.emailAddress,
            this.maskedPhoneNumber,
            this.isPhoneConnected,
            this.onCloseDialog,
            this.onCloseLoginActivity,
            this.changed,
            this.changed1,
            this.changed2,
            p1,
            p2
        )
    }

}

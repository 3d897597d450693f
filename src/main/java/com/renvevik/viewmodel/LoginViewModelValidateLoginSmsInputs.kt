package com.renvevik.viewmodel

import kotlin.jvm.internal.Ref

/**
 * Does nothing when earlier validation flagged an error; the flag is passed as a Ref.BooleanRef
 * and only read here.
 */
internal fun LoginViewModel.validateLoginSmsInputs(hasError: Ref.BooleanRef) {
    if (hasError.element) return
    
    if (isPhoneConnected) {
        // Phone already confirmed: request the OTP directly
        doLoginWithSMSRequestOtp(
            emailAddress,
        )
    } else {
        // Phone not confirmed yet: ask for confirmation first
        requestPhoneConfirmation(
            emailAddress,
            _loginSmsRequestOtpState.value.phoneNumber
        )
    }

}

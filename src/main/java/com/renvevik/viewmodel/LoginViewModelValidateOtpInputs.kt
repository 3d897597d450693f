/*
 * Unless hasError is true, passes the stored hash, email and entered OTP to doLoginWithSms.
 */
package com.renvevik.viewmodel

internal fun LoginViewModel.validateOtpInputs(hasError: Boolean) {
    if (hasError) return
    doLoginWithSms(
        otpHash = hash,
        email = emailAddress,
        otpInputCode = _loginSmsState.value.otp
    )
}

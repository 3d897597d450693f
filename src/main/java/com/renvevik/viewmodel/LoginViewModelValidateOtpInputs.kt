package com.renvevik.viewmodel

/**
 * Stops on a validation error; otherwise submits the OTP with the stored hash and email.
 */
internal fun LoginViewModel.validateOtpInputs(hasError: Boolean) {
    if (hasError) return
    doLoginWithSms(
        hash = hash,
        emailAddress = emailAddress,
        otp = _loginSmsState.value.otp
    )
}

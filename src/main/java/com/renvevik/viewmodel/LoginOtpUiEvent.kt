/*
 * Events sent from the OTP login screen: an entered code, or submit.
 */
package com.renvevik.viewmodel

sealed class LoginOtpUiEvent {
    data class Otp(val otp: String) : LoginOtpUiEvent()

    data object Submit : LoginOtpUiEvent()
}

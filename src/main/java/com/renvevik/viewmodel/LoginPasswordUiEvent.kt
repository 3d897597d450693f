/*
 * Events from the password login screen: a typed password, submit, or a forgot-password tap.
 */
package com.renvevik.viewmodel

sealed class LoginPasswordUiEvent {
    data class Password(val password: String) : LoginPasswordUiEvent()
    data object Submit : LoginPasswordUiEvent()
    data object ForgotPasswordButton : LoginPasswordUiEvent()
}

/*
 * Immutable UI state for the login form, with every field defaulted so the no-argument constructor
 * gives an idle, empty form.
 */
package com.renvevik.viewmodel

import com.renvevik.util.UiText

/**
 * Each input (password, one-time code, terms) has its own nullable message, apart from the general
 * `errorMessage`, so an error can be attached to a single field.
 */
data class LoginState(
    val isLoading: Boolean = false,
    val errorMessage: UiText? = null,
    val passwordErrorMessage: UiText? = null,
    val otpErrorMessage: UiText? = null,
    val termsErrorMessage: UiText? = null,
    val isLoginSuccess: Boolean = false,
    val showAbuseErrorScreen: Boolean = false,
    val delay: Boolean = false,
    val password: String = "",
    val checkedTerms: Boolean = false,
    val otp: String = "",
    val showPasswordDialog: Boolean = false
)

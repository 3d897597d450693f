/*
 * Immutable snapshot of pre-login screen state, covering loading, lookup results, errors and the
 * typed email.
 */
package com.renvevik.viewmodel

import com.renvevik.util.UiText

/**
 * Defaults give an idle, error-free screen with empty email and null messages.
 */
data class PreLoginState(
    val isLoading: Boolean = false,
    val isUserExists: Boolean = false,
    val isPhoneConnected: Boolean = false,
    val maskedPhoneNumber: String = "",
    val errorMessage: UiText? = null,
    val isError: Boolean = false,
    val email: String = "",
    val emailFieldErrorMessage: UiText? = null,
    val miniRegStatus: Boolean = false
)

/*
 * Immutable UI state for requesting an SMS one-time code at login; every field has a default, so
 * the no-argument constructor gives an idle screen with no error and an empty phone number.
 */
package com.renvevik.viewmodel

import com.renvevik.util.UiText

data class LoginSmsRequestOtpState(
    val isLoading: Boolean = false,
    val errorMessage: UiText? = null,
    val isLoginSuccess: Boolean = false,
    val isRequestPhoneConfirmationSuccess: Boolean = false,
    val isRequestPhoneConfirmationResendSuccess: Boolean = false,
    val checkedTerms: Boolean = false,
    val hash: String? = null,
    val phoneNumber: String = "",
)

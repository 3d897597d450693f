/*
 * Writes the email validation outcome into _preLoginState: on error it only flags the field,
 * otherwise it clears isError and fetches user info for the entered email.
 */
package com.renvevik.viewmodel

import com.renvevik.domain.ValidationResult

internal fun LoginViewModel.validatePreLoginInputs(hasError: Boolean,
    emailValidation: ValidationResult
) {
    if (hasError) {
        _preLoginState.value = _preLoginState.value.copy(
            isError = true,
            emailFieldErrorMessage = emailValidation.errorMessage,
        )
    } else {
        // Unlike the error path, this path also copies emailValidation.errorMessage into
        // errorMessage.
        _preLoginState.value = _preLoginState.value.copy(
            errorMessage = emailValidation.errorMessage,
            isError = false,
            emailFieldErrorMessage = emailValidation.errorMessage,
        )
        fetchUserInfo(_preLoginState.value.email)
    }
}

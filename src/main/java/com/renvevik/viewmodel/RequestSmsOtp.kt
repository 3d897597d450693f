/*
 * Requests an SMS one-time code for an email and records the outcome in LoginViewModel's OTP
 * request state. The returned hash is stored on the model and copied into the state only when the
 * reply is a success with a non-empty hash. Every other outcome, including an exception, marks
 * both the OTP request state and the SMS login state as failed with a general error.
 */
package com.renvevik.viewmodel

import com.obradex.R
import com.renvevik.data.model.LoginWithSmsOtpRequest
import com.renvevik.util.UiText
import kotlinx.coroutines.flow.update

suspend fun requestSmsOtp(model: LoginViewModel, email: String) {
        model._loginSmsRequestOtpState.update {
            it.copy(isLoading = true)
        }

        try {
            val otpRequestResult = model.loginRepository.loginWithSmsRequestOtp(LoginWithSmsOtpRequest(email))
            if (otpRequestResult.isSuccess) {
                val otpRequestSuccess = otpRequestResult.getOrNull()?.success ?: false
                // The hash is stored on the model even when the request is rejected; a missing
                // hash becomes an empty string.
                model.hash = otpRequestResult.getOrNull()?.hash ?: ""
                if (otpRequestSuccess && model.hash.isNotEmpty()) {
                    model._loginSmsRequestOtpState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            isLoginSuccess = true,
                            hash = model.hash
                        )
                    }
                    // Returning here skips the failure updates below.
                    return
                }
            }
            // Reached when the call failed, the success flag was false or the hash was empty; the
            // hash in the state is cleared to empty.
            model._loginSmsRequestOtpState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = UiText.StringResource(R.string.general_error),
                    isLoginSuccess = false,
                    hash = ""
                )
            }
            model._loginSmsState.update {
                it.copy(
                    isLoading = false,
                    otpErrorMessage = UiText.StringResource(R.string.general_error),
                    isLoginSuccess = false
                )
            }
        } catch (e: Exception) {
            model._loginSmsRequestOtpState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = UiText.StringResource(R.string.general_error),
                    isLoginSuccess = false,
                    hash = ""
                )
            }
            model._loginSmsState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = UiText.StringResource(R.string.general_error),
                    isLoginSuccess = false
                )
            }
        }
    }

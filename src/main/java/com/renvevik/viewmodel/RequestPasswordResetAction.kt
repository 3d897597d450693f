/*
 * Sends a password-reset request for the given email through the view model's login repository and
 * mirrors it in the reset-password state flow. The state goes to loading first, then the outcome
 * becomes either null or a generic error message, routed by source. A thrown exception takes the
 * same error path. The success flag is also written into the caller's BooleanRef, so the caller
 * can read it after invoke returns.
 */
package com.renvevik.viewmodel

import com.obradex.R
import com.renvevik.data.model.ResetPasswordRequest
import com.renvevik.util.UiText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal class RequestPasswordResetAction(
    private val email: String,
    private val viewModel: LoginViewModel,
    private val isSuccess: Ref.BooleanRef,
    private val source: ResetPasswordSource,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            _resetPasswordState.update { 
                it.copy(
                    isLoading = true
                ) 
            }

            val failedError = UiText.StringResource(R.string.general_error)

            val req = ResetPasswordRequest(site = "10", userMail = email)
            
            try {
                val result = loginRepository.resetPassword(req)
                
                // A success with no body or with success false still counts as failure, so the
                // fold yields failedError; only a true success yields null, meaning no error.
                result.fold(
                    onSuccess = {
                        isSuccess.element = it?.success ?: false
                        if (!isSuccess.element) {
                            failedError
                        } else {
                            null
                        }
                    },
                    onFailure = { 
                        failedError
                    }
                ).run {
                    _resetPasswordState.update {
                        it.copy(
                            isLoading = false,
                            errorMessageLogin = this?.takeIf { 
                                // Each error field is filled only for its own source, so a login
                                // failure leaves errorMessageAbuse null and the reverse.
                                source == ResetPasswordSource.LOGIN_WITH_PASSWORD
                            },
                            errorMessageAbuse = this?.takeIf { source == ResetPasswordSource.ABUSE },
                            isResetPasswordSuccess = isSuccess.element,
                            email = email,
                        )
                    }
                }
            } catch (e: Exception) {
                // This keeps the caller from seeing true after an exception, even if onSuccess had
                // already set it.
                isSuccess.element = false
                _resetPasswordState.update {
                    it.copy(
                        isLoading = false,
                        errorMessageLogin = failedError.takeIf {
                            source == ResetPasswordSource.LOGIN_WITH_PASSWORD
                        },
                        errorMessageAbuse = failedError.takeIf { source == ResetPasswordSource.ABUSE },
                        isResetPasswordSuccess = isSuccess.element,
                        email = email,
                    )
                }
            }
        }
    }
}

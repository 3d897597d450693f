/*
 * Asks the login repository to send a phone-confirmation email tying the given email to the phone
 * number, and mirrors the request in the view model's SMS OTP state flow. The state first shows
 * loading with both success flags cleared, so a stale success from an earlier call can't linger.
 * The repository result then becomes null or a generic error. The success flag goes both into that
 * state and into the caller's BooleanRef.
 */
package com.renvevik.viewmodel

import android.util.Base64
import com.obradex.R
import com.renvevik.data.model.ConfirmationParams
import com.renvevik.data.model.PhoneConfirmationRequest
import com.renvevik.data.model.TemplateParams
import com.renvevik.util.UiText
import java.net.URLEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal class RequestPhoneConfirmationAction(
    private val email: String,
    private val viewModel: LoginViewModel,
    private val phoneNumber: String,
    private val isSuccess: Ref.BooleanRef,
    private val resend: Boolean,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val genericError = UiText.StringResource(R.string.general_error)
            
            _loginSmsRequestOtpState.update { 
                it.copy(
                    isLoading = true, 
                    isRequestPhoneConfirmationSuccess = false, 
                    isRequestPhoneConfirmationResendSuccess = false
                )
            }

            // The JSON bytes are Base64-encoded without line breaks and then URL-encoded, because
            // Base64 output can hold '+', '/' and '=', which must be escaped in a query string;
            // for example "ab+/=" becomes "ab%2B%2F%3D".
            val base64Params = "{\"email\":\"${email}\",\"phone\":\"${phoneNumber}\",\"prefix\":\"\"}"
                .toByteArray(Charsets.UTF_8)
                .let { URLEncoder.encode(Base64.encodeToString(it, Base64.NO_WRAP), "UTF-8") }
                .let { "params=$it&type=phoneEmailConnect&appValidation=success" }

            val req = PhoneConfirmationRequest(
                confirmationParams = ConfirmationParams(email,phoneNumber), 
                confirmationType = "HTZ_PHONE_VALIDATION",
                templateParams = TemplateParams(base64Params, "https://login.newsdesk.example", phoneNumber, email),
            )

            // A missing body, a false success flag and a failed Result all give genericError; only
            // a confirmed success gives null.
            loginRepository.requestPhoneConfirmationEmail(req).fold(
                onSuccess = {
                    isSuccess.element = it?.success ?: false
                    if (!isSuccess.element) {
                        genericError
                    } else {
                        null
                    }
                },
                onFailure = {
                    genericError
                }
            ).run {
                // The resend flag is true only when resend was asked for and succeeded, so a first
                // send never sets it.
                _loginSmsRequestOtpState.update { 
                    it.copy(
                        isLoading = false, 
                        errorMessage = this,
                        isRequestPhoneConfirmationSuccess = isSuccess.element,
                        isRequestPhoneConfirmationResendSuccess = resend && isSuccess.element
                    )
                }
            }
        }
    }
}

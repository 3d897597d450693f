/*
 * Forwards a resend button press as a single event to the given phone-confirmation handler.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.PhoneConfirmationUiEvent

suspend fun sendResendButtonEvent(onPhoneConfirmationUiEvent: (PhoneConfirmationUiEvent) -> Unit) {
    onPhoneConfirmationUiEvent(PhoneConfirmationUiEvent.ResendButton)
}

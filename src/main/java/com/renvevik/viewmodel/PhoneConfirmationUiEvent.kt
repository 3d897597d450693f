package com.renvevik.viewmodel

/**
 * Events sent from the email-for-phone-confirmation screen to its view model.
 */
sealed class PhoneConfirmationUiEvent {
    /**
     * These events carry no data, so each is an object, and a when over them needs no else branch.
     */
    data object ResendButton : PhoneConfirmationUiEvent()

    data object LoginWithPasswordButton : PhoneConfirmationUiEvent()
}

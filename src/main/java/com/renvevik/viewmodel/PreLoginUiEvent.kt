package com.renvevik.viewmodel

/**
 * Sealed, so a when over these events must cover EmailAddress and Submit.
 */
sealed class PreLoginUiEvent {
    // events sent from the pre-login screen

    data class EmailAddress(val email: String) : PreLoginUiEvent()

    data object Submit : PreLoginUiEvent()
}

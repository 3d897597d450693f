/*
 * Sealed set of registration screen events: one per input field, each carrying its new text, plus
 * a data object that asks to submit.
 */
package com.renvevik.viewmodel

sealed class RegisterUiEvent {
    data class FirstName(val firstName: String): RegisterUiEvent()
    data class LastName(val lastName: String): RegisterUiEvent()
    data class Password(val password: String): RegisterUiEvent()
    data class EmailAddress(val emailAddress: String): RegisterUiEvent()
    data class PhoneNumber(val phoneNumber: String): RegisterUiEvent()
    data object Submit: RegisterUiEvent()
}

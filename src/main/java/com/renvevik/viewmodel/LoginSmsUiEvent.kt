/*
 * A closed set of user actions for the SMS login screen; being sealed, a `when` over it can cover
 * every case without an else branch.
 */
package com.renvevik.viewmodel

sealed class LoginSmsUiEvent {
    data class PhoneNumber(val phoneNumber: String) : LoginSmsUiEvent()
    data object Submit : LoginSmsUiEvent()
}

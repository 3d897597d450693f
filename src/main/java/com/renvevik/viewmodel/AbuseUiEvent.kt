/*
 * Closed event set: Reset is a stateless singleton, and PasswordButton carries one email string.
 */
package com.renvevik.viewmodel

sealed class AbuseUiEvent {

    data object Reset : AbuseUiEvent()

    data class PasswordButton(
        val abuseEmail: String,
    ) : AbuseUiEvent()
}

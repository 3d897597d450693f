/*
 * Sealed set of account-deletion UI events; DeleteAccount carries a single string value.
 */
package com.renvevik.viewmodel

sealed class DeleteAccountUiEvent {
    data class DeleteAccount(val value: String) : DeleteAccountUiEvent()
}

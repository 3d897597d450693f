/*
 * Holds the account-deletion screen state as immutable flags and response text, with a mutable
 * call id and status.
 */
package com.renvevik.viewmodel

data class DeleteAccountState(
    val isLoading: Boolean = false,
    val isFailure: Boolean = false,
    val isSuccess: Boolean = false,
    val responseString: String? = null,
    var callId: String? = null,
    var status: String? = null
)

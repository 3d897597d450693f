/*
 * Mutable response holder for account deletion, implementing java.io.Serializable, with callId,
 * status and messages all defaulting to null.
 */
package com.tm.data.remote.dto

import java.io.Serializable

class DeleteAccountResponse(
    var callId: String? = null,
    var status: String? = null,
    var messages: String? = null
) : Serializable

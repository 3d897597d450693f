/*
 * Account deletion result whose fields are all nullable, default to null and are
 * Java-serializable.
 */
package com.renvevik.data.model

import java.io.Serializable

class DeleteAccountResponse(
    var callId: String? = null,
    var status: String? = null,
    var messages: String? = null
) : Serializable

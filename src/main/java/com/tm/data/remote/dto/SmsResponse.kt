/*
 * Serializable reply of three nullable fields, each null when its key is absent; message maps to
 * the msg key.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmsResponse(
    val success: Boolean? = null,
    val hash: String? = null,
    @SerialName("msg") val message: String? = null
)

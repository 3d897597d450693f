package com.tm.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as null; success tells whether the confirmation email went out.
 */
@Serializable
data class PhoneConfirmationResponse(
    val success: Boolean? = null,
    @SerialName("msg") val message: String? = null
)

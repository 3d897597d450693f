/*
 * Decodes a response envelope of data payload, error text, status code and time from capitalized
 * JSON keys.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults make every key optional, so absent keys decode without error.
 */
@Serializable
data class VerifyAgentResponse(
    @SerialName("Data")
    val `data`: Data? = null,
    @SerialName("Error")
    val error: String? = null,
    @SerialName("StatusCode")
    val statusCode: Int? = null,
    @SerialName("Time")
    val time: Int? = null
)

/*
 * Maps a JSON reply with the keys Data, Error, StatusCode and Time onto nullable properties.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of these keys may be missing when decoding.
 */
@Serializable
data class VerifyAgentResponse(
    @SerialName("Data")
    val data: Data? = null,
    @SerialName("Error")
    val error: String? = null,
    @SerialName("StatusCode")
    val statusCode: Int? = null,
    @SerialName("Time")
    val time: Int? = null
)

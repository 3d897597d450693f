/*
 * Decodes four required fields; none has a default, so a missing key makes decoding fail.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LimitedOffer(
    val limitedOffer: String,
    val platform: String,
    val prodNum: Int,
    val productName: String
)

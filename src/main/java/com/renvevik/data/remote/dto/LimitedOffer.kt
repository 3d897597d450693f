/*
 * Serializable offer record; none of the four fields has a default, so decoding fails when any is
 * missing.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LimitedOffer(
    val limitedOffer: String,
    val platform: String,
    val prodNum: Int,
    val productName: String
)

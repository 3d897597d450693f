/*
 * Immutable record with four required fields, usable with Gson, kotlinx.serialization and Java
 * serialization.
 */
package com.renvevik.objects

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LimitedOffer(
    @SerializedName("limitedOffer")
    val limitedOffer: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("prodNum")
    val prodNum: Int,
    @SerializedName("productName")
    val productName: String
) : java.io.Serializable

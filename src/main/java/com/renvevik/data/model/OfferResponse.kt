package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a missing "data" key leaves offerData null.
 */
data class OfferResponse(
    @SerializedName("data") val offerData: OfferData,

    // Result code returned by the server
    @SerializedName("success") val success: Int,

    @SerializedName("message") val message: String? = null
)

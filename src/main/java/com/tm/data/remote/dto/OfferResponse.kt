/*
 * Gson-mapped offer reply carrying the offer payload, an integer success flag and an optional
 * message.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OfferResponse(
    @SerializedName("data")
    val offerData: OfferData,
    @SerializedName("success")
    val success: Int,
    @SerializedName("message")
    val message: String = ""
)

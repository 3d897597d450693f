/*
 * Gson-mapped offer carried inside OfferRequest; Kotlin callers that omit name get AppLimitedOffer
 * as its value.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("additionalInfo")
    val additionalInfo: String,

    @SerializedName("name")
    val name: String = "AppLimitedOffer",

    @SerializedName("ssoId")
    val ssoId: String
)

/*
 * Pairs one Offer with maxOfferCount, which defaults to 1 when the caller omits it.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OfferRequest(

    @SerializedName("maxOfferCount")
    val maxOfferCount: Int = 1,

    @SerializedName("offer")
    val offer: Offer
)

/*
 * Wraps one Offer with maxOfferCount, which defaults to 1.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class OfferRequest(
    @SerializedName("maxOfferCount") val maxOfferCount: Int = 1,
    @SerializedName("offer") val offer: Offer
)

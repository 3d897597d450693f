/*
 * Offer record from a response, keyed by JSON "_id"; dates stay as unparsed strings.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class OfferData(
    @SerializedName("additionalInfo") val additionalInfo: String,
    @SerializedName("_id") val id: String,
    @SerializedName("specialOfferDate") val specialOfferDate: String,
    @SerializedName("specialOfferName") val specialOfferName: String,
    @SerializedName("ssoId") val ssoId: Long,
    @SerializedName("updateDate") val updateDate: String
)

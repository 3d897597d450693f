/*
 * Holds a nullable special-offer text and its Long date under Gson keys.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class SpecialOffer(
    @SerializedName("specialOffer")
    val specialOffer: String?,
    @SerializedName("specialOfferDate")
    val specialOfferDate: Long?
)

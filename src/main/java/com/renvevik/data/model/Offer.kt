/*
 * One offer to send; name defaults to "AppLimitedOffer", and ssoId travels as a string.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("additionalInfo") val additionalInfo: String,
    @SerializedName("name") val name: String = "AppLimitedOffer",
    @SerializedName("ssoId") val ssoId: String
)

/*
 * Gson-mapped offer record whose JSON key _id maps to id; ssoId is numeric here, unlike the string
 * ssoId in Offer.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OfferData(

    @SerializedName("additionalInfo")
    val additionalInfo: String,

    @SerializedName("_id")
    val id: String,

    @SerializedName("specialOfferDate")
    val specialOfferDate: String,

    @SerializedName("specialOfferName")
    val specialOfferName: String,

    @SerializedName("ssoId")
    val ssoId: Long,

    @SerializedName("updateDate")
    val updateDate: String
)

/*
 * Gson request body carrying a user's name, mobile number, password and site, each under a
 * same-named JSON key.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only ticketId may be null; termsChk travels as a String, not a boolean.
 */
data class UpdateUserDataRequest(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("mobileNumber") val mobileNumber: String,
    @SerializedName("mobilePrefix") val mobilePrefix: String,
    @SerializedName("password") val password: String,
    @SerializedName("responseType") val responseType: String,
    @SerializedName("site") val site: String,
    @SerializedName("termsChk") val termsChk: String,
    @SerializedName("ticketId") val ticketId: String?,
    @SerializedName("userName") val userName: String
)

/*
 * Gson-mapped pairing reply in which every field, including the paired and success flags, is a
 * String.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PairedReceiptResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("paired")
    val paired: String,
    @SerializedName("ssoId")
    val ssoId: String,
    @SerializedName("success")
    val success: String
)

/*
 * Gson-mapped reply to receipt pairing, where every field, including paired and success, is a
 * non-null String.
 */
package com.renvevik.data.model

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

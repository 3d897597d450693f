/*
 * Gson reply to a phone confirmation, carrying a message and a Boolean success flag.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class PhoneConfirmationResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)

/*
 * Login reply; all fields are nullable, and the JSON key "msg" fills message.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class LoginWithSmsOtpResponse(
    @SerializedName("hash") val hash: String?,
    @SerializedName("msg") val message: String?,
    @SerializedName("success") val success: Boolean?,

    )

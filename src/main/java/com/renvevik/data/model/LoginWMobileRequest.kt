/*
 * Login request for an OTP code, sent with an email, an id and an anonymous id; when Gson writes
 * it, the property otpInputCode goes out under the key otp.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LoginWMobileRequest(
        @SerializedName("site")
        val site: String?,
        @SerializedName("otp")
        val otpInputCode: String?,
        @SerializedName("anonymousId")
        val anonymousId: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("termsChk")
        val termsChk: String?,
        @SerializedName("responseType")
        val responseType: String?
)

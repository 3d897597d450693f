/*
 * Holds the site and user mail for a password reset request.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("site")
    val site: String?,
    @SerializedName("userMail")
    val userMail: String?
)

/*
 * Gson model of a reply with a code, message, success flag and User; the hyphenated login-status
 * key maps to loginStatus.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class UpdateUserDataResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("login-status") val loginStatus: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean,
    @SerializedName("user") val user: User
)

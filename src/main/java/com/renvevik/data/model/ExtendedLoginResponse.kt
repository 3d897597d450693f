/*
 * Maps a JSON login reply onto nullable fields: code, success flags, a message list, timestamp and
 * user.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

/**
 * The hyphen in login-status needs SerializedName to bind it to loginStatus.
 */
data class ExtendedLoginResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("login-status")
    val loginStatus: Boolean?,
    @SerializedName("message")
    val message: List<String>?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("timestamp")
    val timestamp: Long?,
    @SerializedName("user")
    val user: User?
)

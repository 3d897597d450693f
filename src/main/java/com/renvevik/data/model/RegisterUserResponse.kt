/*
 * Holds a registration reply parsed by Gson, where the JSON key register-status maps to
 * registerStatus.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

/**
 * The fields are declared non-null, but Gson builds objects reflectively, so a missing key can
 * still leave a field null.
 */
data class RegisterUserResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("register-status")
    val registerStatus: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("messageCode")
    val messageCode: Abuse,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("user")
    val user: User,
    @SerializedName("timestamp")
    val timestamp: Long,
)

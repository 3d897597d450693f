/*
 * Holds a password reset reply. Every field is nullable, and the message and msg keys are mapped
 * to separate properties.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("msg")
    val msg : String?
)

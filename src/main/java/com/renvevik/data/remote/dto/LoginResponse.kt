/*
 * Models a serialized login reply; every field defaults to null, so missing keys still decode.
 */
package com.renvevik.data.remote.dto

import com.renvevik.objects.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    @SerialName("login-status")
    val loginStatus: Boolean? = null,
    val message: List<String>? = null,
    val user: User? = null,
    val timestamp: Long? = null
)

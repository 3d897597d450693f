/*
 * Maps a login reply, with its "login-status" key read into loginStatus; every field is nullable
 * and defaults to null when the key is missing.
 */
package com.tm.data.remote.dto

import com.renvevik.data.remote.dto.AuthorizedUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    @SerialName("login-status")
    val loginStatus: Boolean? = null,
    val message: List<String>? = null,
    val user: AuthorizedUser? = null,
    val timestamp: Long? = null
)

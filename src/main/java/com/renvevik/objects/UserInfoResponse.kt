/*
 * Serializable wrapper holding an optional PreLoginUserInfo payload, null when absent.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoResponse(
    val data: PreLoginUserInfo? = null
)

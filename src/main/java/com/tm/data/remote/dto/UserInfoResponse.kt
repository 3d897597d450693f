/*
 * Serializable response wrapper; a missing data field decodes to null instead of failing.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoResponse(
    val data: UserInfo? = null
)

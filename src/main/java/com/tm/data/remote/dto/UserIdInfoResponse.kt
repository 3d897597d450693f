/*
 * Serializable response wrapper whose user is null when the payload omits it.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserIdInfoResponse(
    val user: UserIdInfo? = null
)

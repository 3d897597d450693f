package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Field names are the serialized JSON keys; birthday may be null.
 */
@Serializable
data class AgentUpdateRequest(
    val adId: String?,
    val birthday: String?,
    val email: String,
    val firstName: String,
    val id: String,
    val lastName: String,
    val password: String
)

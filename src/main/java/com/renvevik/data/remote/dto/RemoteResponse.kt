/*
 * Server reply whose fields all default to null when keys are missing.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RemoteResponse(
    val status: String? = null,
    val success: Boolean? = null,
    val message: String? = null
)

/*
 * Serializable audience record whose publicId maps from the JSON key public_id.
 */
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Audience(
    val id: String? = null,
    @SerialName("public_id") val publicId: String? = null,
)

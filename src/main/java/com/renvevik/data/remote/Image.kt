/*
 * Serializable image record; url defaults to null, so decoding tolerates a missing field.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: String? = null,
)

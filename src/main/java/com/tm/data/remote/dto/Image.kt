/*
 * Kotlinx serialization model for an image whose url defaults to null when the key is missing.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: String?=null
)

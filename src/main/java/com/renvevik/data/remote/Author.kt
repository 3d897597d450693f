/*
 * Serializable author record whose only field, the name, may be null or omitted.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val name: String? = null,
)

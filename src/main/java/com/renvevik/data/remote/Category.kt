/*
 * Label and value pair where either JSON key may be missing and then decodes as null.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val label: String? = null,
    val value: String? = null
)

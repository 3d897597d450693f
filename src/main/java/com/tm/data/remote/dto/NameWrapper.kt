/*
 * Nests an optional NameValue under the key name, with null when the key is missing.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class NameWrapper(
    val name: NameValue? = null
)

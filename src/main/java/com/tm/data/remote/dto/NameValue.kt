/*
 * Holds one optional string under the key value; a missing key decodes to null.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class NameValue(
    val value: String? = null
)

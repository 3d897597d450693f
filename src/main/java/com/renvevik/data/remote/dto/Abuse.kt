/*
 * A serializable code and status pair; any field missing from the JSON becomes null.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Abuse(
    val code: Int? = null,
    val status: Boolean? = null
)

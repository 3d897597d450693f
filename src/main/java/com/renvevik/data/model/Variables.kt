/*
 * Serializable email and site pair, where site falls back to HTZ when omitted.
 */
package com.renvevik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Variables(
    val email: String,
    val site: String = "HTZ"
)

/*
 * Serializable email-and-site pair; @Required makes decoding reject input that lacks site, despite
 * its default.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class Variables(
    val email: String,
    @Required val site: String = "TM"
)

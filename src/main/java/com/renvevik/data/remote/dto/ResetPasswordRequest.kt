/*
 * Request body; @Required makes decoding reject JSON lacking site, despite its default.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    @Required
    val site: String? = "10",
    val userMail: String? = null
)

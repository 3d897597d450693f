package com.tm.data.remote.dto

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The site is always sent; the address goes out under the service's "userMail" key.
 */
@Serializable
data class ResetPasswordRequest(
    @Required
    val site: String? = "10",
    @SerialName("userMail")
    val email: String? = null
)

/*
 * Defines the login request body that kotlinx.serialization encodes, holding credentials, an
 * anonymous id and fixed string flags.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    @Required val site: String = "10",
    val userName: String,
    val password: String,
    val anonymousId: String,
    @Required @SerialName("termsChk") val checkedTerms: String = "on",
    @Required val additionalInfo: String = "true",
    @Required val responseType: String = "1"
)

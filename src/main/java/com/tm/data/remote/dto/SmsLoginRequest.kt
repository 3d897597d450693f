/*
 * Serializable login request body whose fields are all nullable, with fixed string defaults for
 * site, checkedTerms and responseType.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmsLoginRequest(
    @Required
    val site: String? = "10",
    val email: String? = null,
    val anonymousId: String? = null,
    val id: String? = null,
    val otp: String? = null,
    @SerialName("termsChk")
    val checkedTerms: String? = "off",
    @Required
    val responseType: String? = "APP_MOBILE_LOGIN",
)

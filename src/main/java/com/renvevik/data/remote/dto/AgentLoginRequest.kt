/*
 * Holds the fields of an agent login request as a Kotlin data class that kotlinx.serialization can
 * encode and decode.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, site and termsChk are left out of the encoded output when they
 * equal their defaults, unless encodeDefaults is enabled.
 */
@Serializable
data class AgentLoginRequest(
    val anonymousId: String,
    val birthDate: String?,
    val email: String,
    val firstName: String,
    val hashId: String?,
    val idNumber: String,
    val lastName: String,
    val mobileNumber: String,
    val mobilePrefix: String,
    val otp: String?,
    val password: String,
    val site: String = "10",
    val termsChk: String = "on"
)

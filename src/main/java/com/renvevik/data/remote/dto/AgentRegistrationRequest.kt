/*
 * Carries an agent registration's personal and contact fields as a value kotlinx.serialization can
 * encode.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Callers may omit birthDate, which is then null, and site and termsChk, which then take fixed
 * default strings.
 */
@Serializable
data class AgentRegistrationRequest(
    val mobilePrefix: String,
    val mobileNumber: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val idNumber: String,
    val birthDate: String? = null,
    val site: String = "10",
    val termsChk: String = "on"
)

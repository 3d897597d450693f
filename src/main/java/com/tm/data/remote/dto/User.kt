/*
 * Carries user account fields for kotlinx.serialization encoding and decoding.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error.
 */
@Serializable
data class User(
    val isPaying: Boolean? = null,
    val mobilePhone: String? = null,
    val ssoId: String? = null,
    val termsCheck: Boolean? = null,
    val userStatus: UserStatus? = null
)

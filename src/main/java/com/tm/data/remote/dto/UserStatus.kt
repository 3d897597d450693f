/*
 * Serializable record of a user's validation, registration and terms-agreement flags.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input can leave out any field.
 */
@Serializable
data class UserStatus(
    val isMailValidated: Boolean? = null,
    val isMobileValidated: Boolean? = null,
    val isPhoneEmailConn: Boolean? = null,
    val miniRegStatus: Boolean? = null,
    val termsAgreement: TermsAgreement? = null,
)

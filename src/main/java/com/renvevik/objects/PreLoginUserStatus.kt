/*
 * Serializable optional validation and agreement flags; each defaults to null, so absent keys
 * decode without error.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
data class PreLoginUserStatus(
    val isMailValidated: Boolean? = null,
    val isMobileValidated: Boolean? = null,
    val isPhoneEmailConn: Boolean? = null,
    val miniRegStatus: Boolean? = null,
    val termsAgreement: TermsAgreement? = null
)

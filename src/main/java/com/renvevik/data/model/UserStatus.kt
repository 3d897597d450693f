package com.renvevik.data.model

import kotlinx.serialization.Serializable

/**
 * 用户状态
 */
@Serializable
data class UserStatus(
    val isMailValidated: Boolean? = null,
    val isMobileValidated: Boolean? = null,
    val isPhoneEmailConn: Boolean? = null,
    val miniRegStatus: Boolean? = null,
    val termsAgreement: TermsAgreement? = null
)

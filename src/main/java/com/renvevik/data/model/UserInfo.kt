/*
 * Plain serializable record of a user's account and status details.
 */
package com.renvevik.data.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class UserInfo(
    val isPaying: Boolean? = null,     // 是否是付费用户
    val mobilePhone: String? = null,    // 手机号
    val ssoId: String? = null,    // 用户id
    val termsCheck: Boolean? = null,    // 条款状态
    val userStatus: UserStatus? = null    // 用户状态信息
)

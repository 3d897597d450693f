package com.renvevik.data.model

import kotlinx.serialization.Serializable

/**
 * 用户详细信息 wrapper
 */
@Serializable
data class UserWrapper(
    val user: UserInfo? = null
)

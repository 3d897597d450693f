/*
 * Serializable wrapper holding an optional pre-login user, which defaults to null when it is
 * absent.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
data class PreLoginUserInfo(
    val user: PreLoginUser? = null,
)

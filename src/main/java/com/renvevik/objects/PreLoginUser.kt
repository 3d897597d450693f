/*
 * Optional pre-login user fields, encoded and decoded through kotlinx.serialization's generated
 * serializer.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
data class PreLoginUser(
    val isPaying: Boolean? = null,
    val mobilePhone: String? = null,
    val ssoId: String? = null,
    val termsCheck: Boolean? = null,
    val userStatus: PreLoginUserStatus? = null,
)

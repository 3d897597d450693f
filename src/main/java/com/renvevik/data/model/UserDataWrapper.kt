/*
 * Nests a UserWrapper under data, which decodes as null when absent.
 */
package com.renvevik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserDataWrapper (
    val data: UserWrapper? = null
)

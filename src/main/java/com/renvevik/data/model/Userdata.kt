/*
 * Serializable model holding an optional article identifier, which stays null whenever input omits
 * it.
 */
package com.renvevik.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Userdata(
    @SerialName("")
    val articleId: String? = null
)

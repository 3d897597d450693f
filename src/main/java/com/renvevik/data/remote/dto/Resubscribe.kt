/*
 * Serializable resubscription record; each field defaults to null, so missing keys still decode.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
class Resubscribe(
    val status: Int? = null,
    val platform: String? = null,
    val expiration: String? = null,
    val isRenew: Boolean? = null,
)

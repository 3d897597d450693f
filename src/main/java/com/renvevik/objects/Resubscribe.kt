/*
 * Holds a resubscription record, serializable by both kotlinx and Java, with every field
 * defaulted.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class Resubscribe(
    val status: Int = 0,
    val platform: String? = null,
    val expiration: String? = null,
    val isRenew: Boolean? = null
) : java.io.Serializable

/*
 * Immutable status and toDate pair, each defaulting to zero when omitted.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class InactiveSubscription(
    val status: Int = 0,
    val toDate: Long = 0L
) : java.io.Serializable

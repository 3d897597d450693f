/*
 * Holds optional status and toDate values, each null when its JSON key is missing.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
class  InactiveSubscription(
    val status: Int? = null,
    val toDate: Long? = null,
)

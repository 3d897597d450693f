/*
 * Serializable record of an inactive subscription; both fields may be absent from input and then
 * default to null.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
class InactiveSubscription(
    val status: Int? = null,
    val toDate: Long? = null
)

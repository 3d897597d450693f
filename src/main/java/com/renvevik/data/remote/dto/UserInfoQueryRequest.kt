/*
 * Serializable request body that pairs the query text with its Variables and an operation name.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoQueryRequest(
    val query: String,
    val variables: Variables,
    val operationName: String
)

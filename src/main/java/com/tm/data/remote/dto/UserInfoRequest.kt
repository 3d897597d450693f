/*
 * Serializable request body carrying query text, its variables and the operation name.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoRequest(
    val query: String,
    val variables: Variables,
    val operationName:String,
)

/*
 * Serializable GraphQL request body: query text, its variables and the operation name, all
 * required.
 */
package com.renvevik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoGraphqlRequest(
    val query: String,
    val variables: Variables,
    val operationName: String
)

/*
 * A kotlinx.serialization body whose property names become the JSON keys; every field, even
 * exclude, is a String.
 */
package com.renvevik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PersonalArticlesExcludedRequestBody(
    val listId: String,
    val userId: String,
    val typesMapping: String,
    val pageType: String,
    val exclude: String
)

/*
 * Serializable email and site pair, nested inside UserInfoQueryRequest as its variables field.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Variables(
    val email: String,
    val site: String
)

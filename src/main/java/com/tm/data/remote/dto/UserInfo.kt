/*
 * Serializable wrapper around an optional User that defaults to null when absent.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    val user: User? = null,
)

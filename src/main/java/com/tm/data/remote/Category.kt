/*
 * Serializable label and value pair; both fields default to null when absent.
 */
package com.tm.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val label: String? = null,
    val value: String? = null
)

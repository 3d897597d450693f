/*
 * Serializable autocomplete response pairing an Index with its Hit list, both required.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteResult(
    val index: Index,
    val hits: List<Hit>
)

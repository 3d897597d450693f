/*
 * Pairs an Index with its list of Hit entries for kotlinx.serialization decoding.
 */
package com.tm.data.remote.dto

import com.renvevik.data.remote.Hit
import com.renvevik.data.remote.Index
import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteResult(
    val index: Index,
    val hits: List<Hit>
)

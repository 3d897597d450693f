/*
 * Serializable search response: optional query ID, null by default, plus required hits.
 */
package com.tm.data.remote.dto

import com.renvevik.data.remote.SearchResult
import kotlinx.serialization.Serializable

@Serializable
data class SearchResults(
    val queryID: String? = null,
    val hits: List<SearchResult>
)

/*
 * Holds one search response: an optional query ID plus its hits.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SearchResults(
    val queryID: String? = null,
    val hits: List<SearchResult>
)

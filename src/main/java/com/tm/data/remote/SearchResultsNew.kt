/*
 * Holds a search response whose "r" array Gson parses into SearchResultWrapperNew entries.
 */
package com.tm.data.remote

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultsNew(
    @SerializedName("r")
    val results: List<SearchResultWrapperNew>,
)

/*
 * Holds a search response with plain string results under "r" and wrapped author results under
 * "n".
 */
package com.tm.data.remote

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultsACNew(
    @SerializedName("r")
    val results: List<String>,
    @SerializedName("n")
    val authorResults: List<SearchResultACWrapperNew>
)

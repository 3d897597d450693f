/*
 * Under Gson, the short JSON keys r and n fill the plain-string results and author-result lists.
 */
package com.renvevik.data.remote

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultsACNew(
        @SerializedName("r") val results: List<String>,
        @SerializedName("n") val authorResults: List<SearchResultACWrapperNew>
)

/*
 * Under Gson, the short JSON key r fills the list of result wrappers.
 */
package com.renvevik.data.remote

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultsNew(
    @SerializedName("r") val results: List<SearchResultWrapperNew>
)

package com.renvevik.data.remote

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads JSON key "pd" into wrapper; property and key names differ.
 */
@Serializable
data class SearchResultWrapperNew(
    @SerializedName("pd")
    val wrapper: SearchResultNew,
)

package com.tm.data.remote

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the wrapper from "pd". kotlinx serialization ignores SerializedName and uses the name
 * "wrapper".
 */
@Serializable
data class SearchResultACWrapperNew(
    @SerializedName("pd")
    val wrapper: SearchResultACAuthor
)

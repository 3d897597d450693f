/*
 * Author entry of an autocomplete result, with every field nullable and defaulting to null.
 */
package com.tm.data.remote

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultACAuthor(
    @SerializedName("url")
    val objectID: String? = null,
    val title: String? = null,
    @SerializedName("publicUrl")
    val url: String? = null,
    @SerializedName("img")
    val image: String? = null
)

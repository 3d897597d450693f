/*
 * Maps one search result from JSON; Gson reads the keys url, publicUrl and img into objectID, url
 * and image, and any missing key stays null.
 */
package com.renvevik.data.remote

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
    val image: String? = null,
)

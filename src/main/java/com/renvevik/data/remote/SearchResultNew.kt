package com.renvevik.data.remote

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One article hit of the search service, keyed like SearchResultACAuthor: Gson fills objectID
 * from "url", url from "publicUrl" and image from "img". publishDate is in epoch seconds.
 */
@Serializable
data class SearchResultNew(
    @SerializedName("url")
    val objectID: String? = null,
    val title: String? = null,
    val description: String? = null,
    @SerializedName("publicUrl")
    val url: String? = null,
    @SerializedName("img")
    val image: String? = null,
    val publishDate: Long? = null,
    val author: String? = null,
)

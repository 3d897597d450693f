package com.tm.data.remote

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One search hit; every field may be absent, and publishDate is in epoch seconds. Under Gson the
 * names follow SearchResultACAuthor: objectID from "url", url from "publicUrl", image from "img".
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
    val author: String? = null,
    val publishDate: Long? = null
)

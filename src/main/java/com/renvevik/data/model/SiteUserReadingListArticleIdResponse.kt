/*
 * Holds a decoded reply with a site's reading-list ids, status, version and an optional error.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson and kotlinx.serialization can both parse this class, but only status and version lack
 * defaults, so kotlinx.serialization needs both keys present.
 */
@Serializable
data class SiteUserReadingListArticleIdResponse(
    @SerializedName("readingListIds")
    val readingListIds: List<String?>? = null,
    @SerializedName("site")
    val site: String? = null,
    @SerializedName("status")
    val status: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("error")
    val error: String? = null
)

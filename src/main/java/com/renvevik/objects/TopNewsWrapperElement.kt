/*
 * Gson root object that pairs a version string with the single top-news block it wraps.
 */
package com.renvevik.objects

import com.google.gson.annotations.SerializedName

data class TopNewsWrapperElement (
    @SerializedName("version")
    val version: String,

    @SerializedName("topNews")
    val topNews: TopNewsElement
)

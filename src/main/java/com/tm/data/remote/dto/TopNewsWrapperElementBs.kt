/*
 * Gson parses the outer JSON object: a version string plus one nested TopNewsElementBs.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TopNewsWrapperElementBs(
    @SerializedName("version")
    val version: String,
    @SerializedName("topNews")
    val topNews: TopNewsElementBs,
)

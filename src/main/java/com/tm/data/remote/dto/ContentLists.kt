/*
 * Gson model for one content list entry, with each property read from the JSON key named in its
 * SerializedName annotation.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only toolTip is declared nullable, so the other eight properties are typed as always present.
 */
data class ContentLists(
    @SerializedName("className")
    val className: String,
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("contentName")
    val contentName: String,
    @SerializedName("href")
    val href: String,
    @SerializedName("inputTemplate")
    val inputTemplate: String,
    @SerializedName("isContent")
    val isContent: Boolean,
    @SerializedName("isMarketing")
    val isMarketing: Boolean,
    @SerializedName("isNextUp")
    val isNextUp: Boolean,
    @SerializedName("toolTip")
    val toolTip: String?
)

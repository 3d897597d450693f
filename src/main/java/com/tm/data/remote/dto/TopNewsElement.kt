/*
 * Gson fills this immutable class from JSON, binding each property to the key in its
 * SerializedName annotation, including a nested list of ContentLists.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TopNewsElement(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("contentLists")
    val contentLists: List<ContentLists>,
    @SerializedName("contentName")
    val contentName: String,
    @SerializedName("hideOnSite")
    val hideOnSite: Boolean,
    @SerializedName("inputTemplate")
    val inputTemplate: String
)

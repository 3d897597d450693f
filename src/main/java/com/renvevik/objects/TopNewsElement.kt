/*
 * Gson-mapped top-news block that pairs a content id, name and kind with its list of news items.
 */
package com.renvevik.objects

import com.google.gson.annotations.SerializedName

data class TopNewsElement (
    @SerializedName("contentId")
    val contentId: String,

    @SerializedName("items")
    val items: List<TopNewsElementItem>,

    @SerializedName("name")
    val name: String,

    @SerializedName("kind")
    val kind: String
)

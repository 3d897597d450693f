/*
 * Gson fills this class from JSON keys contentId, items, name and kind; items deserializes into
 * TopNewsElementItemBs values.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TopNewsElementBs(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("items")
    val items: List<TopNewsElementItemBs>,
    @SerializedName("name")
    val name: String,
    @SerializedName("kind")
    val kind: String,
)

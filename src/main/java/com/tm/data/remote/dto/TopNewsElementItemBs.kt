/*
 * Gson maps each item's date, url and title JSON strings onto this class as is.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TopNewsElementItemBs(
    @SerializedName("date")
    val date: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
)

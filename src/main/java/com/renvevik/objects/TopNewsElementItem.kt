/*
 * One Gson-mapped news entry, with its date, url and title all kept as plain strings.
 */
package com.renvevik.objects

import com.google.gson.annotations.SerializedName

data class TopNewsElementItem(
    @SerializedName("date")
    val date: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("title")
    val title: String
)

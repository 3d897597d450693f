/*
 * Gson model for a JSON reply with the keys error and count; absent keys keep the defaults, null
 * and zero.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class LiveBlogCountResponse(
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("count")
    var count: Int = 0
)

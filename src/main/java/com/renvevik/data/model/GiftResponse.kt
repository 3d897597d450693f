/*
 * Maps a gift reply's status and token strings from JSON.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class GiftResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("token")
    val token: String?
)

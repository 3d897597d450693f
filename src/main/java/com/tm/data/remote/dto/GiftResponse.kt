/*
 * Gson model whose status and token are both nullable, each read from its matching JSON key.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class GiftResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("token")
    val token: String?
)

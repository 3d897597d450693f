/*
 * Gson fills both nullable fields from the JSON "status" and "token" keys.
 */
package com.tm.objects

import com.google.gson.annotations.SerializedName

data class GiftResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("token") val token: String?
)

/*
 * A Gson model that maps nullable "code" and "status" fields of a response.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class Abuse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: Boolean?
)

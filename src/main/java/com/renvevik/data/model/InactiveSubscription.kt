/*
 * Maps an inactive subscription's numeric status and toDate value from JSON.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class InactiveSubscription(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("toDate")
    val toDate: Long?
)

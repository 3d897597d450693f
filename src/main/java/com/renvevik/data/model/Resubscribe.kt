/*
 * Holds an expiration string and a renewal flag, both nullable, parsed from JSON.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class Resubscribe(
    @SerializedName("expiration")
    val expiration: String?,
    @SerializedName("isRenew")
    val isRenew: Boolean?
)

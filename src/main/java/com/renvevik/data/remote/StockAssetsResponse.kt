/*
 * Gson wrapper for a reply whose only field is its "data" object.
 */
package com.renvevik.data.remote

import com.google.gson.annotations.SerializedName

data class StockAssetsResponse(
    @SerializedName("data")
    val data: DataX
)

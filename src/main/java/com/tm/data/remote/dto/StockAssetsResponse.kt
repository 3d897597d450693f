/*
 * Wraps a Gson-parsed response whose JSON "data" object becomes a DataX value.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName

data class StockAssetsResponse(
    @SerializedName("data")
    val data: DataX
)

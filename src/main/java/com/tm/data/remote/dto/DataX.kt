/*
 * Gson wrapper that reads the JSON "assets" array into a list of Stock.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName
import com.tm.objects.Stock

data class DataX(
    @SerializedName("assets")
    val assets: List<Stock>
)

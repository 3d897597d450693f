/*
 * Wraps the list of Stock items read from the JSON key assets.
 */
package com.renvevik.data.remote

import com.google.gson.annotations.SerializedName
import com.renvevik.objects.Stock

data class DataX(
    @SerializedName("assets") val assets: List<Stock>,
)

package com.tm.objects

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * A stock of a type 222 teaser; the market query gives its name, value and change in percent.
 */
@Serializable
data class Stock(
    var id: String? = null,
    @SerializedName(value = "title", alternate = ["name"])
    var title: String? = null,
    var type: String? = null,
    var value: String? = null,
    var changePercentage: String? = null
) : java.io.Serializable

package com.renvevik.objects

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * A market asset of a type "222" teaser; the finance query fills name, type, value and
 * changePercentage in place by id. Values stay text as received.
 */
@Serializable
class Stock : java.io.Serializable {
    var id: String? = null
    /** The asset's name, as the feed gives it or the finance query fills it; the market bar draws it */
    @SerializedName(value = "title", alternate = ["name"])
    var title: String? = null
    var name: String?
        get() = title
        set(value) { title = value }
    var type: String? = null
    var value: String? = null
    var changePercentage: String? = null
}

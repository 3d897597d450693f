package com.renvevik.objects

import kotlinx.serialization.Serializable

/**
 * A market asset of a type "222" teaser; the finance query fills name, type, value and
 * changePercentage in place by id. Values stay text as received.
 */
@Serializable
class Stock : java.io.Serializable {
    var id: String? = null
    var title: String? = null
    var name: String? = null
    var type: String? = null
    var value: String? = null
    var changePercentage: String? = null
}

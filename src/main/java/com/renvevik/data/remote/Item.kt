/*
 * Holds one remote data record for kotlinx.serialization, where every property is nullable with a
 * null default, so keys missing from the input decode to null instead of failing.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    val alert: Boolean? = null,
    val articleType: String? = null,
    val author: String? = null,
    val canonicalLink: String? = null,
    val category: String? = null,
    val cost: String? = null,
    val exclusive: String? = null,
    val id: String? = null,
    val image: String? = null,
    val link: String? = null,
    val title: String? = null,
    val touchMenuImage: String? = null,
    val type: String? = null,
)

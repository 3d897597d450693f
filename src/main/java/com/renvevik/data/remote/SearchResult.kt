/*
 * Models one search hit as a serializable value, where fields with null defaults may be absent
 * from the input.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

/**
 * Decoding fails if objectID, title or url is missing, since they have no defaults.
 */
@Serializable
data class SearchResult(
    val objectID: String,
    val title: String,
    val url: String,
    val image: Image? = null,
    val publishDate: Long? = null,
    val isPremium: Boolean? = null,
    val authors: List<Author>? = null
)

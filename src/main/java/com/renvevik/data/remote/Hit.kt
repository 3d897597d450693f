/*
 * Search hit whose objectID is required; image and the _highlightResult block, read into
 * resultWrapper, are optional.
 */
package com.renvevik.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Hit(
    val objectID: String,
    val image: Image? = null,
    @SerialName("_highlightResult") val resultWrapper: ResultWrapper? = null
)

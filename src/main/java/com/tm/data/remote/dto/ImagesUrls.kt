/*
 * Carries three optional image URLs, each read from a JSON key named for its size.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Also Java-serializable; a missing key leaves its field null.
 */
@Serializable
class ImagesUrls(
    @SerialName("headline_640x360")
    var headline:String? = null,

    @SerialName("square_200x200")
    var sqaureSmall:String? = null,

    @SerialName("square_616x616")
    var sqaureLarge:String? = null,
):java.io.Serializable

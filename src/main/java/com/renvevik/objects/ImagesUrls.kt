/*
 * Carries three optional image URL strings; SerialName ties each property to its sized serialized
 * key, so renaming properties keeps the format.
 */
package com.renvevik.objects

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
class ImagesUrls(

    @SerialName(value = "headline_640x360")
    var headline: String? = null,

    @SerialName(value = "square_200x200")
    var sqaureSmall: String? = null,

    @SerialName(value = "square_616x616")
    var sqaureLarge: String? = null
) : Serializable

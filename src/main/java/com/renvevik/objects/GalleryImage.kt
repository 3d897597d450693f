/*
 * Holds three nullable image strings and a caption for kotlinx and Java serialization.
 */
package com.renvevik.objects

import java.io.Serializable

@kotlinx.serialization.Serializable
class GalleryImage : Serializable {
    var image: String? = null

    var image1: String? = null

    var image2: String? = null

    var imageCaption: String? = null
}

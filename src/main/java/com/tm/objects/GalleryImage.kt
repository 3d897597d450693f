/*
 * Holds three nullable image strings and a caption, serializable by kotlinx and Java.
 */
package com.tm.objects

import kotlinx.serialization.Serializable

@Serializable
class GalleryImage : java.io.Serializable {
    var image: String? = null
    var image1: String? = null
    var image2: String? = null
    var imageCaption: String? = null
}

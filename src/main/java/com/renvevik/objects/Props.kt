/*
 * Mutable descriptive fields, all nullable; the strings default to null and the count to zero.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class Props : java.io.Serializable {
    var type: String? = null
    var description: String? = null
    var imageBg: String? = null
    var imageUrl: String? = null
    var totalWordCount: Int? = 0
}

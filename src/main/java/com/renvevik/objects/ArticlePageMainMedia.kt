/*
 * Describes article main media: a nullable type and embed URL, plus a non-null image list that
 * starts empty.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class ArticlePageMainMedia : java.io.Serializable {
    var mediaType: String? = null
    var images: ArrayList<GalleryImage> = ArrayList()
    var embedUrl: String? = null
}

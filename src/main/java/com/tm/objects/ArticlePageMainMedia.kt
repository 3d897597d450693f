/*
 * Main media record with a type, an embed URL and gallery images; the image list starts empty but
 * is nullable, so it can still be set to null.
 */
package com.tm.objects

import kotlinx.serialization.Serializable

@Serializable
class ArticlePageMainMedia : java.io.Serializable {
    var mediaType: String? = null
    var images: ArrayList<GalleryImage>? = arrayListOf()
    var embedUrl: String? = null
}

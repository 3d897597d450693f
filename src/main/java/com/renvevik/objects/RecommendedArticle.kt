package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class RecommendedArticle : java.io.Serializable {
    /**
     * Every field is nullable with a null default, so a payload missing any key still decodes, and
     * readers must null-check.
     */
    var title: String? = null
    var exclusive: String? = null
    var url: String? = null
    var cost: String? = null
    var author: String? = null
    var id: String? = null
    var reviewStars: String? = null
    var timestamp: String? = null
    var tldr: String? = null
    var origin: String? = null
    var imageUrls: ImagesUrls? = null
    var pagePosition: String? = null
    var type: String? = null
    var link: String? = null
    var canonicalLink: String? = null
    var image: String? = null
}

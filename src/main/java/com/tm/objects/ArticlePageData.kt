/*
 * Holds an article page's optional main media, serializable through both kotlinx serialization and
 * Java serialization.
 */
package com.tm.objects

import kotlinx.serialization.Serializable

@Serializable
class ArticlePageData : java.io.Serializable {
    var articlePageMainMedia: ArticlePageMainMedia? = null
}

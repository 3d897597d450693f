/*
 * Holds an article page's main media, which is null until assigned; serializable by kotlinx and
 * Java.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class ArticlePageData : java.io.Serializable {
    var articlePageMainMedia: ArticlePageMainMedia? = null
}

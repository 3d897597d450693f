/*
 * Holds one serializable sub-item and converts it into an Article tagged as an item.
 */
package com.renvevik.objects

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class ArticleSubItem(val id: String? = null,
                          val title: String? = null,
                          val link: String? = null,
                          val question: String? = null,
                          val answer: String? = null
) : Serializable {
    fun toArticle(): Article {
        val article = Article()
        article.id = id
        article.title = title
        article.link = link
        // Every "/mobileApp" occurrence is removed, so "/mobileApp/x" becomes "/x"; a null link
        // leaves canonicalLink null.
        article.canonicalLink = article.link?.replace("/mobileApp", "")
        article.type = "item"

        return article
    }
}

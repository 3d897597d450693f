/*
 * Holds a list of articles with its metadata, serializable by kotlinx (the list is named "items")
 * and by Java; reads and counts treat a null list as empty.
 */
package com.tm.objects

import java.util.ArrayList

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArticlesList : java.io.Serializable {
    var title: String? = null
    var description: String? = null
    var type: String? = null
    var link: String? = null
    var props: Props? = null
    var pagination: String? = null
    var listId: String? = null
    var typesMapping: String? = null
    val blocker: Blocker? = null

    @SerialName("items")
    var articles: ArrayList<Article>? = ArrayList<Article>()
    /**
     * Returns null for a null list or any position outside 0 until size.
     */
    fun getArticle(position: Int): Article? {
        return if (articles != null && position >= 0 && position < articles!!.size) articles!![position] else null
    }

    // Get count of articles for lists
    fun getSize(): Int {
        return if (articles != null) articles!!.size else 0
    }

    fun addArticle(article: Article) {
        // Requires a non-null articles list, which the null-tolerant readers above do not.
        articles!!.add(article)
    }
}

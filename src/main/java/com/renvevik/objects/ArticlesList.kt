/*
 * Holds one list of articles with its title, description, paging and related metadata, read from
 * serialized data by both Gson and kotlinx.serialization under the same JSON names, and gives
 * bounds-checked access to its items.
 */
package com.renvevik.objects

import com.google.gson.annotations.SerializedName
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

    var testId: String? = null

    @SerializedName("personal_rec_object_title")
    @SerialName("personal_rec_object_title")
    var personalTitle: String? = null

    @SerializedName("items")
    @SerialName("items")
    var articles: ArrayList<Article>? = ArrayList()

    /**
     * Returns null instead of throwing when the list is null or the index lies outside 0 until
     * size.
     */
    fun getArticle(index: Int): Article? {
        return if (articles != null && index >= 0 && index < articles!!.size) {
            articles!![index]
        } else null
    }

    /**
     * Treats a null list as empty, giving 0.
     */
    val size: Int
        get() = articles?.size ?: 0

    /**
     * Throws NullPointerException if articles has been set to null.
     */
    fun addArticle(article: Article) {
        articles!!.add(article)
    }
}

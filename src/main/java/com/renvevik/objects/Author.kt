/*
 * Holds an author's profile, contact addresses, biography and articles, decodable with
 * kotlinx.serialization and also usable with Java serialization.
 */
package com.renvevik.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent JSON keys decode as null; articles is read from the
 * key authorArticles.
 */
@Serializable
class Author(val name: String? = null,
             val imagePath: String? = null,
             val email: String? = null,
             val fbAddress: String? = null,
             val twitterAddress: String? = null,
             var instagramAddress: String? = null,
             @SerialName("authorArticles")
             val articles: ArrayList<Article>? = null,
             val biography: String? = null
) : java.io.Serializable {
}

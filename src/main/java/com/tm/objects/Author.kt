/*
 * Holds an author's profile and article list, which can be serialized with kotlinx.serialization
 * or java.io.Serializable.
 */
package com.tm.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so missing keys decode as null; articles is read from the
 * "authorArticles" key.
 */
@Serializable
data class Author (

        var name: String? = null,
        var imagePath: String? = null,
        var email: String? = null,
        var fbAddress: String? = null,
        var twitterAddress: String? = null,
        var instagramAddress: String? = null,
        @SerialName(value = "authorArticles")
        val articles: ArrayList<Article>? = null,
        var path: String? = null,
        val biography:String? = null
): java.io.Serializable

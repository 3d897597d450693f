/*
 * Models one breaking-news item whose fields are all nullable and default to null, so kotlinx
 * decoding accepts missing keys; it is also Java-serializable.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class BreakingNews(
    var title: String? = null,
    var creationDateTime: Long? = null,
    var url: String? = null,
    var articleId: String ? = null,
    var kicker: String ? = null
) : java.io.Serializable

/*
 * Holds search parameters in a plain class rather than a data class; affId is read-only after
 * construction.
 */
package com.renvevik.data.model

class SearchRequest (
    var q: String? = null,
    val affId: String = "2409",
    var h: String = "www.news-site.example"
)

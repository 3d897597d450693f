package com.tm.data.model

/**
 * Only q is set per search; affId and the site host h keep their defaults.
 */
class SearchRequest(
    var q: String? = null,
    val affId: String = "YOUR_AFF_ID",
    var h: String = "www.news.example"
)

/*
 * Carries search request parameters: a mutable query with optional null, plus preset defaults for
 * other fields.
 */
package com.tm.data.model

class ACSearchRequest(
    var q: String? = null,
    val affId: String = "YOUR_AFF_ID",
    val domain: String = "www.news.example,",
    val attribute: String = "author"
)

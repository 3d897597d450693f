/*
 * A request model for an author search, with default field values.
 */
package com.renvevik.data.model

class ACSearchRequest(
    var q: String?=null,
    val affId: String = "2409",
    var domain: String = "www.news-site.example,",
    val attribute: String = "author"){
}

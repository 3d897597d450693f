/*
 * Sends one or more event maps and returns an optional error message with a code.
 */
package com.algolia.instantsearch.insights.webservice

import java.io.IOException

interface WebService {

    @Throws(IOException::class)
    fun send(vararg event: Map<String, Any?>): Response

    data class Response(
        val errorMessage: String?,
        val code: Int
    )
}

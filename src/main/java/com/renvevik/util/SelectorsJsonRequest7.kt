/*
 * Wraps a POST call in Volley that sends a prepared query string as JSON and delivers the parsed
 * JSON object reply.
 */
package com.renvevik.util

import com.android.volley.Request.Method
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class SelectorsJsonRequest7(
    url: String,
    private val query: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST, url, null,
    listener, errorListener
) {
    /**
     * Only the Content-Type header is returned, marking the body as JSON.
     */
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        return headers
    }

    override fun getBody(): ByteArray {
        return query.toByteArray()
    }
}

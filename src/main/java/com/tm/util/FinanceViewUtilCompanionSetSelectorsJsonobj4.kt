/*
 * Sends the query string as the UTF-8 body of a Volley POST with a JSON content type. The response
 * JSON object goes to the listener. The null request JSON leaves getBody as the only body source.
 */
package com.tm.util

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class FinanceViewUtilCompanionSetSelectorsJsonobj4(
    url: String, private val query: String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST, url, null, listener
    , errorListener
) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        return headers
    }

    override fun getBody(): ByteArray = query.toByteArray(Charsets.UTF_8)
}

/*
 * A Volley POST request whose body is the given query string as UTF-8 bytes, with a JSON content
 * type. The JSON object response goes to the listener. Because the request JSON is null, only
 * getBody supplies the body.
 */
package com.tm.util

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class FinanceViewUtilCompanionLoadSingleObjectInnerJsonobj1(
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

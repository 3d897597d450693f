package com.tm.data.repository

import android.util.Log
import com.tm.data.remote.TopicNetworkAdapter
import com.tm.data.remote.dto.TopNewsElement
import com.tm.data.remote.dto.TopNewsWrapperElementBs

/**
 * The top news shown on the search screen before anything is typed.
 */
class SearchRepository {
    companion object {
        private val TAG = SearchRepository::class.java.name
    }

    /**
     * A failed request gives an element with no lists, so the screen shows no top news.
     */
    suspend fun getTopNewsElement(): TopNewsElement {
        // Network and decode failures are both logged and fall through to the empty element.
        try {
            val response = TopicNetworkAdapter.topicApi.getTopNewsElement()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return body
            }
            Log.e(TAG, "getTopNewsElement(): An error occurred -> $response")
        } catch (e: Exception) {
            Log.e(TAG, "getTopNewsElement(): Error " + e.message)
        }
        // Empty strings, an empty list and false give a value callers can render without null
        // checks.
        return TopNewsElement("", emptyList(), "", false, "")
    }

    /**
     * Null on a non-2xx response or any thrown exception.
     */
    suspend fun getTopNewsElementBs(): TopNewsWrapperElementBs? {
        return try {
            val response = TopicNetworkAdapter.topicApi.getTopNewsElementBs()
            // A 2xx response with no body also gives null.
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            Log.e(TAG, "getTopNewsElementBs(): Error " + e.message)
            null
        }
    }
}

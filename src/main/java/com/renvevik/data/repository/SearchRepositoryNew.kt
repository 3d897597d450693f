/*
 * Sends search and autocomplete requests through SearchServiceAdapter.searchApi, stamping each
 * with the host string from app resources, and returns what the server sent back. Both methods
 * catch every exception and log it. Thrown errors, unsuccessful HTTP responses and a missing body
 * all end up as a null result, so callers cannot tell these cases apart. The class holds no state,
 * and its methods may be called in any order.
 */
package com.renvevik.data.repository

import android.content.Context
import android.util.Log
import com.obradex.R
import com.renvevik.data.model.ACSearchRequest
import com.renvevik.data.model.SearchRequest
import com.renvevik.data.remote.SearchResultWrapperNew
import com.renvevik.data.remote.SearchResultsACNew
import com.renvevik.data.remote.SearchResultsNew
import com.renvevik.data.remote.SearchServiceAdapter

class SearchRepositoryNew {
    companion object {
        private val TAG = SearchRepositoryNew::class.java.name
    }

    suspend fun search(context: Context, searchTerm: String?): List<SearchResultWrapperNew>? {
        try {
            val request = SearchRequest()
            request.q = searchTerm
            // The host is read from resources on each call, so a resource lookup failure is caught
            // below like a network error.
            request.h = context.getString(R.string.base_host)
            val response = SearchServiceAdapter.searchApi.search(request)
            if (response.isSuccessful) {
                Log.d(TAG, "getArticles(): Success $response")

                // A successful response with no body yields null, the same as a failure.
                return response.body()?.results
            } else {
                Log.e(TAG, "getArticles(): An error occurred -> $response")
            }
        } catch (e: Exception) {
            Log.e(TAG, "getArticles(): Error " + e.message)
        }
        return null
    }

    suspend fun searchAutoComplete(context: Context, searchTerm: String?): SearchResultsACNew? {
        try {
            val request = ACSearchRequest()
            request.q = searchTerm
            // Unlike search, the autocomplete domain gets a trailing comma: a host h is sent as
            // "h,".
            val domain = context.getString(R.string.base_host) + ","
            request.domain = domain
            val response = SearchServiceAdapter.searchApi.searchAutoComplete(request)
            if (response.isSuccessful) {
                Log.d(TAG, "getArticles(): Success $response")

                return response.body()
            } else {
                Log.e(TAG, "getArticles(): An error occurred -> $response")
            }
        } catch (e: Exception) {
            Log.e(TAG, "getArticles(): Error " + e.message)
        }
        return null
    }
}

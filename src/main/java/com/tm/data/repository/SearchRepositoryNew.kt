package com.tm.data.repository

import android.util.Log
import com.tm.data.model.ACSearchRequest
import com.tm.data.model.SearchRequest
import com.tm.data.remote.SearchResultWrapperNew
import com.tm.data.remote.SearchResultsACNew
import com.tm.data.remote.SearchServiceAdapter

/**
 * Search through the search service; a failed request gives empty results.
 */
class SearchRepositoryNew {
    companion object {
        private val TAG = SearchRepositoryNew::class.java.name
    }

    suspend fun search(searchTerm: String?): List<SearchResultWrapperNew?> {
        try {
            // A fresh request on each call, so no q is carried over between searches.
            val request = SearchRequest()
            request.q = searchTerm
            val response = SearchServiceAdapter.searchApi.search(request)
            if (response.isSuccessful) {
                Log.d(TAG, "search(): Success $response")
                // A 2xx with no body or no results gives an empty list, the same as a failure, so
                // callers cannot tell the two apart.
                return response.body()?.results ?: emptyList()
            } else {
                Log.e(TAG, "search(): An error occurred -> $response")
            }
        } catch (e: Exception) {
            Log.e(TAG, "search(): Error " + e.message)
        }
        return emptyList()
    }

    suspend fun searchAutoComplete(searchTerm: String?): SearchResultsACNew {
        try {
            val request = ACSearchRequest()
            request.q = searchTerm
            val response = SearchServiceAdapter.searchApi.searchAutoComplete(request)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return body
            } else {
                Log.e(TAG, "searchAutoComplete(): An error occurred -> $response")
            }
        } catch (e: Exception) {
            Log.e(TAG, "searchAutoComplete(): Error " + e.message)
        }
        // Both lists are empty on any failure, including a 2xx with no body.
        return SearchResultsACNew(emptyList(), emptyList())
    }
}

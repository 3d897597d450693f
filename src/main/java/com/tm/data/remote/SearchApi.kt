/*
 * Declares suspending Retrofit POST calls that send JSON bodies and return raw Responses, so
 * callers must check the status themselves.
 */
package com.tm.data.remote

import com.tm.data.model.ACSearchRequest
import com.tm.data.model.SearchRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SearchApi {
    @Headers("Content-Type: application/json")
    @POST("s/")
    suspend fun search(
        @Body searchRequest: SearchRequest
    ): Response<SearchResultsNew>

    /**
     * Autocomplete posts an ACSearchRequest to c/, separate from full search at s/.
     */
    @Headers("Content-Type: application/json")
    @POST("c/")
    suspend fun searchAutoComplete(
        @Body searchRequest: ACSearchRequest
    ): Response<SearchResultsACNew>
}

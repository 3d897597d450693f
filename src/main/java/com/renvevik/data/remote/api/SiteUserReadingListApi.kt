/*
 * Fetches reading-list article ids from an address the caller supplies, with headers set per call.
 */
package com.renvevik.data.remote.api

import com.renvevik.data.model.SiteUserReadingListArticleIdResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface SiteUserReadingListApi {

    @GET
    suspend fun getReadingListIds(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<SiteUserReadingListArticleIdResponse>

}

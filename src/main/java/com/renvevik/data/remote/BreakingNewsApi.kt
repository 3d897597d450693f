/*
 * Declares a Retrofit call that fetches the breaking news list.
 */
package com.renvevik.data.remote

import com.renvevik.objects.BreakingNewsList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface BreakingNewsApi {

    @GET
    suspend fun getBreakingNewsList(@Url url: String): Response<BreakingNewsList>
}

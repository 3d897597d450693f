/*
 * Retrofit endpoint that fetches main page data from a caller-supplied URL, sending mobile-app
 * identification headers.
 */
package com.renvevik.data.remote

import com.renvevik.objects.MainPageData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface MainPageDataApi {
    @Headers("ismobileapp:true", "platform:app")
    @GET
    suspend fun getMainPageData(@Url url: String): Response<MainPageData>
}

/*
 * Sends the same request as GetArticlesApi.getMainPageData: a GET to a caller-supplied full URL
 * with the mobile-app headers.
 */
package com.tm.data.remote.api

import com.tm.data.remote.dto.MainPageData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface MainPageDataApi {

    @GET
    @Headers(
        "ismobileapp: true",
        "platform: app"
    )
    suspend fun getMainPageData(
        @Url url: String,
    ): Response<MainPageData>
}

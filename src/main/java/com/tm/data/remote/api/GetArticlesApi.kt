/*
 * Fetches article data from full URLs supplied by the caller, so the Retrofit base URL is not used
 * for these calls.
 */
package com.tm.data.remote.api

import com.tm.data.remote.dto.MainPageData
import com.tm.data.remote.dto.PersonalResponseContainer
import com.tm.data.remote.dto.SectionData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Url

interface GetArticlesApi {

    /**
     * Unlike the other two calls, this one sends only the caller's headers, without the fixed
     * mobile-app pair.
     */
    @GET
    suspend fun getPersonalArticlesList(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): Response<PersonalResponseContainer>

    @GET
    @Headers(
        "ismobileapp: true",
        "platform: app"
    )
    suspend fun getArticlesLists(
        @Url url: String,
    ): Response<SectionData>

    @GET
    @Headers(
        "ismobileapp: true",
        "platform: app"
    )
    suspend fun getMainPageData(
        @Url url: String,
    ): Response<MainPageData>
}

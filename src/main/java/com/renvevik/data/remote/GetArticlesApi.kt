/*
 * Retrofit endpoints for article lists and main-page data, where each call passes a full URL that
 * replaces the adapter's base URL. Every method returns a Response, so callers must check the
 * status and the possibly null body themselves.
 */
package com.renvevik.data.remote

import com.renvevik.data.model.AbTestArticlesRequestBody
import com.renvevik.data.model.PersonalArticlesExcludedRequestBody
import com.renvevik.objects.MainPageData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface GetArticlesApi {

    @GET
    suspend fun getArticlesLists(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<SectionData>

    @GET
    suspend fun getPersonalArticlesList(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): Response<PersonalResponseContainer>

    /**
     * Sends the exclusion body as JSON and decodes the reply into the same container as the plain
     * GET variant.
     */
    @POST
    suspend fun getPersonalArticlesListWithExclude(
        @Url url: String,
        @Body requestBody: PersonalArticlesExcludedRequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<PersonalResponseContainer>

    @POST
    suspend fun getPersonalAbListWithExclude(
        @Url url: String,
        @Body requestBody: AbTestArticlesRequestBody,
        @HeaderMap headers: Map<String, String>,
    ): Response<PersonalResponseContainer>

    /**
     * Sends fixed headers here instead of a caller-supplied map.
     */
    @GET
    @Headers("ismobileapp: true", "platform: app")
    suspend fun getMainPageData(@Url url: String): Response<MainPageData>

}

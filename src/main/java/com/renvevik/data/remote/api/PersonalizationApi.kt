/*
 * Sends personalization calls as GETs with query parameters and caller-supplied headers:
 * newsletter signup, reading-history updates and gift-token creation. Each call returns a raw
 * Response, so non-2xx statuses arrive as values and not as exceptions.
 */
package com.renvevik.data.remote.api

import com.renvevik.data.model.GiftResponse
import com.renvevik.data.model.NewsletterRegisterResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface PersonalizationApi {
    /**
     * Only headers is required here; any argument left out sends the fixed default.
     */
    @GET("user-alerts/register")
    suspend fun sendNewsletterRegister(
        @Query("resourceType") resourceType: String = "newsletter",
        @Query("resourceId") resourceId: String = "1046462",
        @Query("site") site: String = "htz",
        @Query("caller") caller: String = "server",
        @HeaderMap headers: Map<String, String>
    ): Response<NewsletterRegisterResponse>

    /**
     * Retrofit repeats teaserIds[] once for each list element, so an empty list sends no ids.
     */
    @GET("personalization/update-reading-history")
    suspend fun sendViewedArticles(
        @Query("teaserIds[]") teaserIds: List<String>,
        @HeaderMap headers: Map<String, String>
    ): Response<Unit>

    /**
     * This uses the same path as sendViewedArticles but sends the ids as one caller-formatted
     * string under another key.
     */
    @GET("personalization/update-reading-history")
    suspend fun sendViewedArticlesForMe(
        @Query("viewedArticleIds") viewedArticleIds: String,
        @HeaderMap headers: Map<String, String>
    ): Response<Unit>

    @GET("personalization/gifts/generate-token")
    suspend fun giftGenerateToken(
        @Query("articleId") articleId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<GiftResponse>
}

/*
 * Reports reading history and requests gift tokens through personalization GET endpoints, each
 * taking caller-built headers.
 */
package com.tm.data.remote.api

import com.tm.data.remote.dto.GiftResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface PersonalizationApi {

    @GET("/personalization/update-reading-history")
    suspend fun sendViewedArticles(
        @Query("viewedArticleIds") viewedArticleIds: String ,
        @HeaderMap headers: Map<String, String>,
    ): Response<Unit>
    /**
     * Builds exactly the same request as the String overload of sendViewedArticles.
     */
    @GET("/personalization/update-reading-history")
    suspend fun sendViewedArticlesForMe(
        @Query("viewedArticleIds") viewedArticleIds: String ,
        @HeaderMap headers: Map<String, String> ,
    ): Response<Unit>
    /**
     * Overloaded by parameter type: each list item becomes its own teaserIds[] query pair, and an
     * empty list sends none.
     */
    @GET("/personalization/update-reading-history")
    suspend fun sendViewedArticles(
        @Query("teaserIds[]") teaserIds: List<String>,
        @HeaderMap headers: Map<String, String>
    ): Response<Unit>

    @GET("/personalization/gifts/generate-token")
    suspend fun giftGenerateToken(
        @Query("articleId") articleId: String ,
        @HeaderMap headers: Map<String, String>,
    ): Response<GiftResponse>
}

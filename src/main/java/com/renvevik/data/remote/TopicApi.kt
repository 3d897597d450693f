/*
 * Retrofit contract for the site's top-news, live-blog update and follow/unfollow endpoints. Every
 * path begins with "/", so it resolves against the host root whichever of the two topic adapters
 * builds it.
 */
package com.renvevik.data.remote

import com.renvevik.data.model.InterestActionResponse
import com.renvevik.data.model.LiveBlogCountResponse
import com.renvevik.objects.TopNewsWrapperElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface TopicApi {

    @GET("/srv/topNews")
    suspend fun getTopNewsElementBs(): Response<TopNewsWrapperElement>

    /**
     * The Kotlin parameter interestId is sent as the "articleId" query key.
     */
    @GET("/srv/personalization/new-updates")
    suspend fun getLiveBlogUpdates(
        @Query("articleId") interestId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<LiveBlogCountResponse>

    /**
     * Interest and author actions share "/srv/siteUser" and differ only in whether the id goes
     * under "interestId" or "authorId".
     */
    @GET("/srv/siteUser")
    suspend fun sendInterestAction(
        @Query("action") action: String,
        @Query("interestId") interestId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<InterestActionResponse>

    @GET("/srv/siteUser")
    suspend fun sendAuthorAction(
        @Query("action") action: String,
        @Query("authorId") authorId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<InterestActionResponse>
}

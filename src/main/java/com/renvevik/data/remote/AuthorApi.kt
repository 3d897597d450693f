/*
 * Declares author lookups served by AuthorServiceAdapter's client. Leading slashes make paths
 * resolve from the host root.
 */
package com.renvevik.data.remote

import com.renvevik.objects.AuthorConvert
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AuthorApi {

    @GET("/json/cmlink/WRITER-{authorId}?author")
    suspend fun getAuthorNew(
        @Path("authorId") authorId: String,
        @Query("link") link: String,
    ): Response<com.renvevik.objects.Author>

    @GET("/ty-writer/{authorId}?_app=true")
    suspend fun getAuthorNewBs(
        @Path("authorId") authorId: String?,
    ): Response<com.renvevik.objects.Author>

    @GET
    suspend fun getAuthorsConvertList(
        @Url url: String,
        @Query("contentIds") authorIds: String?,
    ): Response<List<AuthorConvert>>
}

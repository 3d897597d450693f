/*
 * Retrofit calls that load an Author by id from either of two paths, and a list of AuthorConvert
 * from a caller-supplied URL.
 */
package com.tm.data.remote

import com.tm.objects.Author
import com.tm.objects.AuthorConvert
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AuthorApi {

    @GET("/ty-writer/{author_id}?_app=true")
    suspend fun getAuthorNewBs(
        @Path("author_id") authorId: String
    ): Response<Author>

    @GET("/json/cmlink/WRITER-{author_id}?author")
    suspend fun getAuthorNew(
        @Path("author_id") authorId: String, @Query("link") link: String
    ): Response<Author>

    @GET
    suspend fun getAuthorsConvertList(
        @Url url: String, @Query("contentIds") authorIds: String
    ): Response<List<AuthorConvert>>

}

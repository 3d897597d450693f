/*
 * Retrofit calls that change a user's reading list and article alerts, and read the list back.
 * Each change is a POST to a caller-given URL that carries the whole action in query parameters:
 * operation, list id, update=true and pq. Companion defaults fill these, so callers pass only the
 * URL, user and article. Reads are GETs, with or without extra headers.
 */
package com.tm.data.remote

import com.renvevik.data.remote.ReadingListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ReadingListApi {

    /**
     * userId is nullable here, unlike in the other changes, and Retrofit leaves a null query value
     * out of the URL.
     */
    @POST
    suspend fun removeArticle(
        @Url url: String,
        @Query("userId") userId: String?,
        @Query("articleId") articleId: String,
        @Query("operation") operation: String = OPERATION_REMOVE,
        @Query("readingListId") listId: String = ID_READING_LIST,
        @Query("update") update: String = "true",
        @Query("pq") pq: String = READING_PQ,
    ): Response<Unit>

    @POST
    suspend fun addArticle(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("articleId") articleId: String,
        @Query("operation") operation: String = OPERATION_ADD,
        @Query("readingListId") listId: String = ID_READING_LIST,
        @Query("update") update: String = "true",
        @Query("pq") pq: String = READING_PQ,

        ): Response<Unit>


    /**
     * The fixed headers are sent together with every entry in the map; the overload below sends
     * neither.
     */
    @GET
    @Headers("ismobileapp: true", "platform: app")
    suspend fun getArticles(
        @Url url: String, @HeaderMap headers: Map<String, String>
    ): Response<ResponseContainer>


    @GET
    suspend fun getArticles(
        @Url url: String
    ): Response<ResponseContainer>

    /**
     * operation is nullable, so passing null drops it from the query; otherwise it defaults to the
     * alert operation. The companion exposes day and week values for alertType.
     */
    @POST
    suspend fun setNotification(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("articleId") articleId: String,
        @Query("operation") operation: String? = OPERATION_SET_ALERT,
        @Query("alertType") alertType: String,
        @Query("readingListId") listId: String = ID_READING_LIST,
        @Query("update") update: String = "true",
        @Query("pq") pq: String = READING_PQ,
    ): Response<Unit>

    @POST
    suspend fun cancelNotification(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("articleId") articleId: String,
        @Query("operation") operation: String = OPERATION_CANCEL_ALERT,
        @Query("readingListId") listId: String = ID_READING_LIST,
        @Query("update") update: String = "true",
        @Query("pq") pq: String = READING_PQ,
    ): Response<Unit>


        @GET
        @Headers("ismobileapp: true", "platform: app")
        suspend fun getCategoriesAndArticles(
            @Url url: String,
            @HeaderMap headers: Map<String, String>
        ): Response<ReadingListResponse>


    /**
     * Only the alert types are public; the list id, operation names and pq value stay private and
     * reach the server only through the default arguments above.
     */
    companion object {

        const val ALERT_TYPE_DAY = "day"
        const val ALERT_TYPE_WEEK = "week"

        private const val ID_READING_LIST = "Obradex.Feed.PersonalArea.ReadinglistAsJSON"
        private const val OPERATION_REMOVE = "subtract"
        private const val OPERATION_ADD = "add"
        private const val OPERATION_SET_ALERT = "alert"
        private const val OPERATION_CANCEL_ALERT = "cancelAlert"
        private const val READING_PQ = "reading_pq"
    }
}

/*
 * Retrofit endpoints for a reading list: two GETs read articles or categories with articles, and
 * four POSTs add or remove an article or set or cancel its alert. Each call takes a full URL and a
 * caller-built header map. The POSTs send everything as query parameters, and private defaults
 * fill in the operation, list id, update flag and pq.
 */
package com.renvevik.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ReadingListApi {
    /**
     * Retrofit merges the static headers with the per-call map, and the body is parsed into
     * ResponseContainer.
     */
    @GET
    @Headers("ismobileapp:true", "platform:app")
    suspend fun getArticles(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseContainer>

    @GET
    @Headers("ismobileapp:true", "platform:app")
    suspend fun getCategoriesAndArticles(
        @Url url: String, @HeaderMap headers: Map<String, String>
    ): Response<ReadingListResponse>

    /**
     * Retrofit omits query parameters whose value is null, so a null userId or articleId is left
     * out of the request.
     */
    @POST
    suspend fun addArticle(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("userId") userId: String?,
        @Query("articleId") articleId: String?,
        @Query("operation") operation: String = OPERATION_ADD,
        @Query("readingListId") listId: String = ID_READING_LIST,
        @Query("update") update: String = "true",
        @Query("pq") pq: String = READING_PQ
    ): Response<Unit>

    /**
     * alertType has no default and must be passed; the companion offers ALERT_TYPE_DAY and
     * ALERT_TYPE_WEEK for it.
     */
    @POST
    suspend fun setNotification(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("userId") userId: String?,
        @Query("articleId") articleId: String?,
        @Query("operation") operation: String = OPERATION_SET_ALERT,
        @Query("alertType") alertType: String,
        @Query("readingListId") listId: String = ID_READING_LIST,
        @Query("update") update: String = "true",
        @Query("pq") pq: String = READING_PQ
    ): Response<Unit>

    /**
     * Unlike the GETs, these POSTs carry no static app headers, only those in the map; the body is
     * discarded as Unit, so callers judge success by the response status.
     */
    @POST
    suspend fun removeArticle(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("userId") userId: String?,
        @Query("articleId") articleId: String?,
        @Query("operation") operation: String = OPERATION_REMOVE,
        @Query("readingListId") listId: String = ID_READING_LIST,
        @Query("update") update: String = "true",
        @Query("pq") pq: String = READING_PQ
    ): Response<Unit>

    @POST
    suspend fun cancelNotification(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("userId") userId: String?,
        @Query("articleId") articleId: String?,
        @Query("operation") operation: String = OPERATION_CANCEL_ALERT,
        @Query("readingListId") listId: String = ID_READING_LIST,
        @Query("update") update: String = "true",
        @Query("pq") pq: String = READING_PQ
    ): Response<Unit>

    companion object {

        private const val READING_PQ = "reading_pq"
        private const val ID_READING_LIST = "Obradex.Feed.PersonalArea.ReadinglistAsJSON"
        private const val OPERATION_ADD = "add"
        private const val OPERATION_REMOVE = "subtract"
        private const val OPERATION_SET_ALERT = "alert"
        private const val OPERATION_CANCEL_ALERT = "cancelAlert"
        const val ALERT_TYPE_DAY = "day"
        const val ALERT_TYPE_WEEK = "week"
    }
}

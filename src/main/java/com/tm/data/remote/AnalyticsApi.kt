/*
 * Declares suspend Retrofit calls that post analytics events to three paths, returning the bare
 * response with an ignored body.
 */
package com.tm.data.remote

import com.renvevik.analytics.Event
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface  AnalyticsApi {
    @POST("ds/action")
    suspend fun sendAction(@Body event: Event):  Response<Unit>

    /**
     * The string overload skips object serialization, so this header marks the raw text as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("ds/action")
    suspend fun sendJsonAction(@Body json: String): Response<Unit>

    @POST("ds/impression")
    suspend fun sendImpression(@Body event: Event):  Response<Unit>

    @Headers("Content-Type: application/json")
    @POST("ds/impression")
    suspend fun sendJsonImpression(@Body json: String): Response<Unit>

    @POST("ds/request")
    suspend fun sendRequest(@Body event: Event): Response<Unit>
}

/*
 * Declares the analytics POST endpoints, resolved against the base URL chosen in
 * AnalyticsServiceAdapter; each returns Response<Unit>, so callers read only the status.
 */
package com.renvevik.data.remote

import com.renvevik.analytics.Event
import com.renvevik.data.model.PushInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AnalyticsApi {

    @POST("ds/request")
    suspend fun sendRequest(@Body event: Event?): Response<Unit>

    @POST("ds/impression")
    suspend fun sendImpression(@Body event: Event?): Response<Unit>

    @POST("ds/action")
    suspend fun sendAction(@Body event: Event?): Response<Unit>

    /**
     * The String is sent as ready-made JSON text, and this header overrides the content type the
     * String converter would give it.
     */
    @Headers("Content-Type: application/json")
    @POST("ds/impression")
    suspend fun sendJsonImpression(@Body json: String): Response<Unit>

    @Headers("Content-Type: application/json")
    @POST("ds/action")
    suspend fun sendJsonAction(@Body json: String): Response<Unit>

    @POST("ds/pushData")
    suspend fun sendPushInfo(@Body pushInfo: PushInfo): Response<Unit>
}

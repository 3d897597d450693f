/*
 * Posts an app subscription request as JSON and returns the raw Response, so callers check the
 * HTTP status themselves.
 */
package com.renvevik.data.remote.api

import com.renvevik.data.model.AppSubscriptionRequest
import com.renvevik.data.model.AppSubscriptionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PurchaseApi {

    @POST("appSubscription")
    @Headers("Content-Type: application/json")
    suspend fun appSubscription(@Body request: AppSubscriptionRequest): Response<AppSubscriptionResponse>
}

/*
 * Sends an app subscription request through one of two injected PurchaseApi instances, chosen by
 * stage mode on every call, and wraps the outcome in a Kotlin Result.
 */
package com.renvevik.data.repository

import android.util.Log
import com.renvevik.data.model.AppSubscriptionRequest
import com.renvevik.data.model.AppSubscriptionResponse
import com.renvevik.data.remote.api.PurchaseApi
import com.renvevik.util.Utils
import javax.inject.Inject
import javax.inject.Named

class PurchaseRepository @Inject constructor(
    private val purchaseApi: PurchaseApi,
    @Named("stage") private val purchaseApiStage: PurchaseApi
) {
    suspend fun appSubscription(request: AppSubscriptionRequest): Result<AppSubscriptionResponse?> = try {
        val response = if (Utils.isStageMode()) purchaseApiStage.appSubscription(request)
        else purchaseApi.appSubscription(request)
        if (response.isSuccessful) {
            Log.d(TAG, "appSubscription() new: Success $response")
            Result.success(response.body())
        } else {
            Log.e(TAG, "appSubscription() new: An error occurred -> $response")
            // HTTP errors and thrown exceptions give the same generic failure; only HTTP errors
            // are logged, together with the response.
            Result.failure(Exception("error"))
        }
    } catch (e: Exception) {
        Result.failure(Exception("error"))
    }

    companion object {
        val TAG: String = PurchaseRepository::class.java.name
    }
}

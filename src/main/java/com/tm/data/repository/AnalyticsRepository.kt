/*
 * Sends analytics actions, impressions and requests to the remote analytics API held by
 * AnalyticsServiceAdapter and maps each outcome to a Result. Every method works the same way: it
 * makes one suspending call, returns Result.Success(Unit) for a successful HTTP response, and
 * otherwise logs and returns Result.Error(). Any exception from the call is caught, so callers
 * check the Result instead of handling exceptions. The class keeps no state apart from its log
 * tag.
 */
package com.tm.data.repository

import android.util.Log
import com.renvevik.analytics.Event
import com.tm.data.remote.AnalyticsServiceAdapter
import com.tm.objects.Result
import org.json.JSONObject

class AnalyticsRepository {

    companion object {
        /**
         * The log tag is the fully qualified class name.
         */
        private val TAG = AnalyticsRepository::class.java.name
    }

    suspend fun sendAction(event: Event): Result<Unit, Unit> {
        return try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendAction(event)
            // Only the response status is checked; any response body is ignored.
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendAction: Failed to send BI action")
                Result.Error()
            }
        } catch (e: Exception) {
            // Network and conversion failures end up here, and a null exception message is still
            // logged along with the stack trace.
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }
    /**
     * This overload turns the JSONObject into a string and sends it to a separate JSON endpoint,
     * sendJsonAction, instead of sending an Event.
     */
    suspend fun sendAction(json: JSONObject): Result<Unit, Unit> {
        return try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendJsonAction(json.toString())
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendAction: Failed to send BI action")
                Result.Error()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }


    suspend fun sendImpression(event: Event): Result<Unit, Unit> {
        return try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendImpression(event)
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendImpression: Failed to send BI impression")
                Result.Error()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }
    /**
     * This works like the JSON sendAction overload but calls the sendJsonImpression endpoint.
     */
    suspend fun sendImpression(json: JSONObject): Result<Unit, Unit> {
        return try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendJsonImpression(json.toString())
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendImpression: Failed to send BI impression")
                Result.Error()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }

    /**
     * Requests can only be sent as an Event; there is no JSONObject overload.
     */
    suspend fun sendRequest(event: Event): Result<Unit, Unit> {
        return try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendRequest(event)
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendRequest: Failed to send BI impression")
                Result.Error()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }
}

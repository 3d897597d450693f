/*
 * Sends analytics events and push-state reports to a remote analytics API and turns each outcome
 * into a Result. Every public suspend method makes one call on
 * AnalyticsServiceAdapter.analyticsApi, returns Result.Success(Unit) when the response reports
 * success, and otherwise logs and returns Result.Error(). Any Exception thrown while building or
 * sending is caught, logged and turned into Result.Error() too, so callers branch on the Result
 * and do not need their own try/catch. The class keeps no state of its own, so its methods can be
 * called in any order.
 */
package com.renvevik.data.repository

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.renvevik.analytics.Event
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.data.model.LastPush
import com.renvevik.data.model.PushInfo
import com.renvevik.data.remote.AnalyticsServiceAdapter
import com.renvevik.objects.Result
import com.renvevik.util.Utils
import com.pushwoosh.Pushwoosh
import java.time.LocalDateTime
import org.json.JSONObject

class AnalyticsRepository {

    /**
     * Typed variant: the Event object goes straight to the sendAction endpoint, and its
     * serialization is left to the API layer.
     */
    suspend fun sendAction(
        event: Event,
    ): Result<Unit> {
        try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendAction(event = event)
            return if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendAction: Failed to send BI action")
                Result.Error()
            }

        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            return Result.Error()
        }
    }

    /**
     * JSON variant: the object is flattened with toString() and sent as a string, so the endpoint
     * receives exactly the JSON text the caller built.
     */
    suspend fun sendAction(
        json: JSONObject,
    ): Result<Unit> {
        try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendJsonAction(json = json.toString())
            return if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendAction: Failed to send BI action")
                Result.Error()
            }

        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            return Result.Error()
        }
    }

    /**
     * Same success and error mapping as sendAction, but aimed at the impression endpoint.
     */
    suspend fun sendImpression(
        event: Event,
    ): Result<Unit> {
        try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendImpression(event = event)
            return if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendImpression: Failed to send BI impression")
                Result.Error()
            }

        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            return Result.Error()
        }
    }
    /**
     * Unlike the other senders, this one also logs on success, so a delivered impression shows up
     * in the log.
     */
    suspend fun sendImpression(
        json: JSONObject,
    ): Result<Unit> {
        try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendJsonImpression(json = json.toString())
            return if (response.isSuccessful) {
                Log.e(TAG, "sendImpression: BI impression sent successfully")
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendImpression: Failed to send BI impression")
                Result.Error()
            }

        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            return Result.Error()
        }
    }

    /**
     * Posts the event to the request endpoint, with the same success and error mapping as the
     * other senders.
     */
    suspend fun sendRequest(event: Event): Result<Unit> {
        try {
            val response = AnalyticsServiceAdapter.analyticsApi.sendRequest(event = event)
            return if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendRequest: Failed to send BI impression")
                Result.Error()
            }

        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            return Result.Error()
        }
    }

    /**
     * Takes a snapshot of device and user push state at the moment of the call. The lastPushes
     * list always holds exactly one entry, built from articleId, title and the current local time.
     * Both IDs may be null. Both androidId and anonymousId come from deviceAndroidId. ssoId is the
     * stored userId only when the user is logged in, and "0" otherwise. pushEnabledApp falls back
     * to false when the preference is missing, and pushEnabledOS reflects the system notification
     * setting for this app.
     */
    suspend fun sendPushInfo(
        context: Context,
        articleId: String? = null,
        title: String? = null
    ): Result<Unit> {
        try {
            val pushInfo = PushInfo(
                advertisingId = Preferences.getInstance().getStringPreference("advertisingId"),
                androidId = Preferences.getInstance().deviceAndroidId,
                anonymousId = Preferences.getInstance().deviceAndroidId,
                appVersion = MainController.getInstance().appVersion,
                brand = "HTZ",
                grace = Utils.isOn24HoursGrace(),
                hwid = Pushwoosh.getInstance().hwid,
                lastPushes = listOf(
                    LastPush(
                        lastPushArticleId = articleId,
                        lastPushTime = LocalDateTime.now().toString(),
                        lastPushTitle = title
                    )
                ),
                lastReadingTime = Preferences.getInstance().getStringPreference("lastPushOpenDate"),
                platform = "ANDROID",
                pushEnabledApp = Preferences.getInstance().getBooleanPreference("pushAlerts", false),
                pushEnabledOS = NotificationManagerCompat.from(context).areNotificationsEnabled(),
                ssoId = if (Preferences.getInstance().isLoggedIn) Preferences.getInstance().userId else "0"
            )
            val response = AnalyticsServiceAdapter.analyticsApi.sendPushInfo(pushInfo = pushInfo)
            return if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Log.e(TAG, "sendPushInfo: Failed to send BI action")
                Result.Error()
            }

        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            return Result.Error()
        }
    }

    companion object {
        private val TAG = AnalyticsRepository::class.java.name
    }
}

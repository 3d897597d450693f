/*
 * Wraps Firebase Analytics event logging. Each sendEvent call first turns collection on and
 * refreshes the user type property and, when one is stored, the user id; only then does it log the
 * named event. Exceptions are caught and written to the log instead of reaching the caller.
 */
package com.renvevik.util

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.custom.FirebaseAnalyticsCustomParams

class FirebaseAnalyticsUtil(appContext: Context) {

    private val firebaseAnalytics:FirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)

    companion object {
        private const val SCREEN_NAME = "screen name"
        private const val ACTION = "action"
        private const val LABEL = "label"
        private val TAG = FirebaseAnalyticsUtil::class.java.simpleName
    }

    fun sendEvent(eventName: String, paramBundle: Bundle?) {
        try {
            // A null bundle becomes an empty one, so an event can be logged with no parameters.
            val bundle = paramBundle ?: Bundle()
            firebaseAnalytics.setAnalyticsCollectionEnabled(true)
            firebaseAnalytics.setUserProperty(FirebaseAnalyticsCustomParams.Param.user_type, MainController.getInstance().getUserType())
            if (Preferences.getInstance().getUserId() != null) {
                firebaseAnalytics.setUserId(Preferences.getInstance().getUserId())
            }
            firebaseAnalytics.logEvent(eventName, bundle)
        } catch (ex: Exception) {
            Log.e(TAG, "Exception: " + ex.message)
        }
    }
}

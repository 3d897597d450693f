/*
 * Builds a JSON diagnostic record and sends it as a POST on the shared Volley request queue
 * without waiting for the result. The record combines the caller's message type and text with
 * login, device, push-notification and app-version state read from Preferences, Pushwoosh and the
 * system. The endpoint URL and a token header both come from string resources. Every failure is
 * swallowed, so callers never see an error or a response.
 */
package com.renvevik.util

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obradex.R
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.pushwoosh.Pushwoosh
import org.json.JSONObject
import java.util.Locale

class KibanaUtil(appContext: Context) {
    val context: Context = appContext

    /**
     * Returns as soon as the request is queued, and both listeners are empty, so the server's
     * answer is never observed. An exception while any field is being gathered aborts the whole
     * send silently.
     */
    fun sendKibanaLog(type: String, message: String) {
        try {
            // Logged-out users are reported with ssoId "0" instead of leaving the field out.
            val ssoId: String = if (Preferences.getInstance().isLoggedIn) {
                Preferences.getInstance().userId
            } else {
                "0"
            }
            val osId: String = Preferences.getInstance().deviceAndroidId
            var hwId: String? = ""
            val app = "tm".uppercase(Locale.getDefault())
            var pushToken: String? = ""
            // The try blocks are nested so that an hwid already read is kept if reading the push
            // token fails. If Pushwoosh.getInstance itself throws, both fields stay empty strings.
            run {
                try {
                    val pushWooshInstance = Pushwoosh.getInstance()
                    hwId = pushWooshInstance.hwid
                    try {
                        pushToken = pushWooshInstance.pushToken ?: ""
                    } catch (_: Exception) {
                    }
                } catch (_: Exception) {
                }
            }
            // If the system check throws, OS notifications are reported as on.
            val isOSEnabledPush = try {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } catch (_: Exception) {
                true
            }
            // Without a stored "pushAlerts" value, this reports app push as off.
            val isAppEnabledPush: Boolean =
                Preferences.getInstance().getBooleanPreference("pushAlerts", false)
            val jsonObject = JSONObject()
            jsonObject.put("app", app)
            jsonObject.put("platform", "ANDROID")
            jsonObject.put("ssoId", ssoId)
            jsonObject.put("osID", osId)
            jsonObject.put("HWID", hwId)
            jsonObject.put("pushToken", pushToken)
            jsonObject.put("osPushOn", isOSEnabledPush)
            jsonObject.put("appPushOn", isAppEnabledPush)
            jsonObject.put(
                "lastPushOpenDate",
                Preferences.getInstance().getStringPreference("lastPushOpenDate", "none")
            )
            jsonObject.put("releaseNumber", Utils.getAppVersionName(context))
            jsonObject.put("osVersion", Build.VERSION.RELEASE)
            jsonObject.put("hasGrace24Hours", Utils.isOn24HoursGrace())
            jsonObject.put(
                "products",
                Preferences.getInstance().getIntArrayProducts()
            )
            jsonObject.put("messageType", type)
            jsonObject.put("message", message)

            val url: String = context.getString(R.string.kibana_log_url)

            // The anonymous subclass exists only to override getHeaders, which adds the token
            // header next to the JSON content type.
            val req: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                Response.Listener { },
                Response.ErrorListener { }
            ) {
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Content-Type"] = "application/json"
                    headers["token"] = context.getString(R.string.kibana_log_token)
                    return headers
                }
            }

            // The request runs asynchronously on MainController's queue after this method has
            // returned.
            MainController.getInstance().mRequestQueue.add(req)
        } catch (_: Exception) {
        }
    }
}

/*
 * Wraps the reading-list web service behind ReadingListServiceAdapter.readingListApi. It fetches
 * the saved categories and articles, adds or removes an article, and creates or removes an alert
 * for an article. Every call sends a Cookie header that carries the device's anonymousId, and adds
 * the sso_token only when the user is logged in and the token is non-empty. Every unsuccessful
 * response or thrown exception is logged and turned into null or false rather than rethrown. The
 * action calls get their URL from getReadingListActionUrl, which also stores the current time in
 * the "lastArticleSavedDate" preference before the request is sent.
 */
package com.renvevik.data.repository

import android.content.Context
import android.util.Log
import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.data.remote.ReadingListMain
import com.renvevik.data.remote.ReadingListServiceAdapter
import com.renvevik.util.Utils
import java.util.Date
import java.util.HashMap
import org.apache.commons.lang3.StringUtils

class ReadingListRepository {
    /**
     * Returns only the first element of the response's main list. It returns null when the status
     * is unsuccessful, when the body or its main list is null, or when anything throws.
     */
    suspend fun getCategoriesAndArticles(context: Context): ReadingListMain? {
        var readingListMain: ReadingListMain? = null
        val headers: MutableMap<String, String> = HashMap()
        val ssoToken = Utils.getSsoTokenCookie()
        val anonymousId = Preferences.getInstance().deviceAndroidId
        // StringUtils.isEmpty is true for both null and "". With token "abc" and id "x1" a
        // logged-in user sends "sso_token=abc;anonymousId=x1", while a logged-out user or a
        // missing token gives "anonymousId=x1".
        if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
            headers["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousId"
        } else {
            headers["Cookie"] = "anonymousId=$anonymousId"
        }
        try {
            val result = ReadingListServiceAdapter.readingListApi.getCategoriesAndArticles(READING_LIST_URL, headers)
            if (result.isSuccessful) {
                Log.d(TAG, "getArticles(): Success $result")
                val resultBody = result.body()
                if (resultBody?.main != null) {
                    // An empty main list makes first() throw NoSuchElementException. The catch
                    // below logs it and the method returns null.
                    readingListMain = resultBody.main!!.first()
                }
            } else {
                Log.e(TAG, "getArticles(): An error occurred -> $result")
            }
        } catch (e: Exception) {
            // This catches every Exception, including network failures. The method then returns
            // readingListMain, which is still null.
            Log.e(TAG, e.message, e)
        }
        return readingListMain
    }


    /**
     * Returns true only for a successful HTTP status, and the response body is never read. userId
     * and articleId are passed through as given, including null.
     */
    suspend fun addArticle(context: Context, userId: String?, articleId: String?): Boolean {
        var articleSaved = false
        try {
        val headers: MutableMap<String, String> = HashMap()
        val ssoToken = Utils.getSsoTokenCookie()
        val anonymousId = Preferences.getInstance().deviceAndroidId
        if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
            headers["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousId"
        } else {
            headers["Cookie"] = "anonymousId=$anonymousId"
        }
            // getReadingListActionUrl runs before the request is sent, so lastArticleSavedDate is
            // updated even when this call fails or throws. The endpoint is chosen by the action
            // query parameter added to the resource URL.
            val result = ReadingListServiceAdapter.readingListApi.addArticle(getReadingListActionUrl(context) + "?action=addArticle", headers, userId, articleId)

            if (result.isSuccessful) {
                Log.d(TAG, "addArticle(): Success $result")
                articleSaved = true
            } else {
                Log.e(TAG, "addArticle(): An error occurred -> $result")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }

        return articleSaved
    }

    /**
     * Follows the same flow as addArticle with action=removeArticle. It returns true only for a
     * successful HTTP status.
     */
    suspend fun removeArticle(context: Context, userId: String?, articleId: String?): Boolean {
        var articleRemoved = false
        try {
            val headers: MutableMap<String, String> = HashMap()
            val ssoToken = Utils.getSsoTokenCookie()
            val anonymousId = Preferences.getInstance().deviceAndroidId
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headers["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousId"
            } else {
                headers["Cookie"] = "anonymousId=$anonymousId"
            }
            val result = ReadingListServiceAdapter.readingListApi.removeArticle(getReadingListActionUrl(context) + "?action=removeArticle", headers, userId, articleId)

            if (result.isSuccessful) {
                Log.d(TAG, "removeArticle(): Success $result")
                articleRemoved = true
            } else {
                Log.e(TAG, "removeArticle(): An error occurred -> $result")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }

        return articleRemoved
    }

    /**
     * Creates an alert with alertType "day". notifyNextWeek differs only in sending "week". The
     * result is true only for a successful HTTP status.
     */
    suspend fun notifyTomorrow(context: Context, userId: String?, articleId: String?): Boolean {
        var notificationSetup = false
        try {
            val headers: MutableMap<String, String> = HashMap()
            val ssoToken = Utils.getSsoTokenCookie()
            val anonymousId = Preferences.getInstance().deviceAndroidId
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headers["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousId"
            } else {
                headers["Cookie"] = "anonymousId=$anonymousId"
            }
            val result = ReadingListServiceAdapter.readingListApi.setNotification(getReadingListActionUrl(context) + "?action=createAlert", headers, userId, articleId, alertType = "day")

            if (result.isSuccessful) {
                Log.d(TAG, "notifyTomorrow(): Success $result")
                notificationSetup = true
            } else {
                Log.e(TAG, "notifyTomorrow(): An error occurred -> $result")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }

        return notificationSetup
    }

    /**
     * Creates an alert with alertType "week" and otherwise matches notifyTomorrow.
     */
    suspend fun notifyNextWeek(context: Context, userId: String?, articleId: String?): Boolean {
        var notificationSetup = false
        try {
            val headers: MutableMap<String, String> = HashMap()
            val ssoToken = Utils.getSsoTokenCookie()
            val anonymousId = Preferences.getInstance().deviceAndroidId
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headers["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousId"
            } else {
                headers["Cookie"] = "anonymousId=$anonymousId"
            }
            val result = ReadingListServiceAdapter.readingListApi.setNotification(getReadingListActionUrl(context) + "?action=createAlert", headers, userId, articleId, alertType = "week")

            if (result.isSuccessful) {
                Log.d(TAG, "notifyNextWeek(): Success $result")
                notificationSetup = true
            } else {
                Log.e(TAG, "notifyNextWeek(): An error occurred -> $result")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }

        return notificationSetup
    }

    suspend fun cancelNotification(context: Context, userId: String?, articleId: String?): Boolean {
        var notificationCanceled = false
        try {
            val headers: MutableMap<String, String> = HashMap()
            val ssoToken = Utils.getSsoTokenCookie()
            val anonymousId = Preferences.getInstance().deviceAndroidId
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headers["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousId"
            } else {
                headers["Cookie"] = "anonymousId=$anonymousId"
            }
            // Uses action=removeAlert and sends no alertType, so a single call covers alerts
            // created by either notify method.
            val result = ReadingListServiceAdapter.readingListApi.cancelNotification(getReadingListActionUrl(context) + "?action=removeAlert", headers, userId, articleId)

            if (result.isSuccessful) {
                Log.d(TAG, "cancelNotification(): Success $result")
                notificationCanceled = true
            } else {
                Log.e(TAG, "cancelNotification(): An error occurred -> $result")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }

        return notificationCanceled
    }

    // Also records the time of this reading-list action in the preferences.
    private fun getReadingListActionUrl(context: Context): String {
        // Runs on every action call, including removals and alerts, so the preference holds the
        // time of the latest action of any kind as epoch milliseconds.
        Preferences.getInstance().setLongPreference("lastArticleSavedDate", Date().time)
        // The base action URL comes from a string resource with no query string. Each caller
        // appends its own "?action=..." parameter.
        return context.getString(R.string.reading_list_action_url)
    }

    companion object {
        /**
         * The fully qualified class name, used as the log tag for every log line in this class.
         */
        val TAG: String = ReadingListRepository::class.java.name
        /**
         * A fixed path used only by getCategoriesAndArticles. The action calls use the string
         * resource URL instead.
         */
        const val READING_LIST_URL = "/account/reading-list?_app=true"
    }

}

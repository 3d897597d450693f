/*
 * Wraps the reading-list web service behind suspend calls that return plain results. The two read
 * calls send a Cookie header with the device's anonymous id, plus the SSO token when the user is
 * logged in and a token exists, and take the first "main" entry of the response body. The five
 * write calls post to an action URL from getReadingListActionUrl, which also records the current
 * time in preferences. Each public method logs a failed response or a caught exception and then
 * returns null or false, so callers only ever see a value or its absence.
 */
package com.tm.data.repository

import android.content.Context
import android.util.Log
import com.evmevex.R
import com.tm.controller.Preferences
import com.renvevik.data.remote.ReadingListMain
import com.tm.data.remote.ReadingListServiceAdapter
import com.tm.objects.Article
import com.tm.util.Utils
import org.apache.commons.lang3.StringUtils
import java.util.Date

/**
 * Holds no fields, so any instance behaves the same and calls can be made in any order.
 */
class ReadingListRepository {

    /**
     * Returns the article list of the first "main" entry, or null on a non-successful response, a
     * missing body or any exception.
     */
    suspend fun getArticles(
        context: Context
    ): ArrayList<Article>? {
        var feed: ArrayList<Article>? = null
        try {
            val headers = HashMap<String, String>()

            // Both values are read on every call, so a login or logout takes effect on the next
            // fetch.
            val ssoToken = Utils.getSsoTokenCookie()
            val anonymousId = Utils.getAndroidId(context)

            // Add sso_token cookie only if user is logged in and has a token
            if (!Preferences.getInstance().isLoggedIn || StringUtils.isEmpty(ssoToken)) {
                // User is not logged in
                headers["Cookie"] = "anonymousId=$anonymousId"
            } else {
                // For example, token "abc" and id "xyz" give "sso_token=abc;anonymousId=xyz"; an
                // empty token falls into the branch above and sends only the anonymous id.
                headers["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousId"
            }

            // Both URL constants hold the same path, so either branch requests the same resource.
            val response = ReadingListServiceAdapter.getReadingListApi()
                .getArticles(if (Utils.isBrightspot()) READING_LIST_URL_BS else READING_LIST_URL, headers)
            if (response.isSuccessful()) {
                Log.d(
                    ReadingListRepository::class.java.getName(),
                    "getArticles(): Success $response"
                )

                // first() throws NoSuchElementException when "main" is an empty list; the catch
                // below turns that into a null result.
                feed = response.body()?.main?.first()?.articles
            } else {
                Log.e(
                    ReadingListRepository::class.java.getName(),
                    "getArticles(): An error occurred -> $response"
                )
            }
        } catch (ex: Exception) {
            Log.e(ReadingListRepository::class.java.getName(), ex.message, ex)
        }

        return feed
    }

    /**
     * Like getArticles but returns the whole first "main" entry instead of only its articles. Here
     * the header is built outside the try, so an exception from Utils or Preferences reaches the
     * caller instead of yielding null.
     */
    suspend fun getCategoriesAndArticles(
        context: Context
    ): ReadingListMain? {
        var feed: ReadingListMain? = null
        val headers = HashMap<String, String>()

        val ssoToken = Utils.getSsoTokenCookie()
        val anonymousId = Utils.getAndroidId(context)

        // Add sso_token cookie only if user is logged in and has a token
        if (!Preferences.getInstance().isLoggedIn || StringUtils.isEmpty(ssoToken)) {
            // User is not logged in
            headers["Cookie"] = "anonymousId=$anonymousId"
        } else {
            headers["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousId"
        }

        try {
            val response = ReadingListServiceAdapter.getReadingListApi()
                .getCategoriesAndArticles(if (Utils.isBrightspot()) READING_LIST_URL_BS else READING_LIST_URL, headers)
            if (response.isSuccessful()) {
                Log.d(
                    ReadingListRepository::class.java.getName(),
                    "getArticles(): Success $response"
                )

                // An empty "main" list makes first() throw, which the catch turns into null.
                feed = response.body()?.main?.first()
            } else {
                Log.e(
                    ReadingListRepository::class.java.getName(),
                    "getArticles(): An error occurred -> $response"
                )
            }
        } catch (ex: Exception) {
            Log.e(ReadingListRepository::class.java.getName(), ex.message, ex)
        }

        return feed
    }

    /**
     * Returns true only when the response is successful. An HTTP error and a thrown exception both
     * give false, so callers cannot tell them apart.
     */
    suspend fun addArticle(
        context: Context,
        userId: String,
        articleId: String
    ): Boolean {
        try {
            val response = ReadingListServiceAdapter.getReadingListApi()
                .addArticle(getReadingListActionUrl(context)+"?action=addArticle", userId, articleId)
            if (response.isSuccessful()) {
                Log.d(
                    ReadingListRepository::class.java.getName(),
                    "addArticle(): Success $response"
                )
                return true
            } else {
                Log.e(
                    ReadingListRepository::class.java.getName(),
                    "addArticle(): An error occurred -> $response"
                )
            }
        } catch (ex: Exception) {
            Log.e(ReadingListRepository::class.java.getName(), ex.message, ex)
        }

        return false
    }

    suspend fun removeArticle(
        context: Context,
        userId: String,
        articleId: String
    ): Boolean {
        try {
            val response = ReadingListServiceAdapter.getReadingListApi()
                .removeArticle(getReadingListActionUrl(context)+"?action=removeArticle", userId, articleId)
            if (response.isSuccessful()) {
                Log.d(
                    ReadingListRepository::class.java.getName(),
                    "removeArticle(): Success $response"
                )
                return true
            } else {
                Log.e(
                    ReadingListRepository::class.java.getName(),
                    "removeArticle(): An error occurred -> $response"
                )
            }
        } catch (ex: Exception) {
            Log.e(ReadingListRepository::class.java.getName(), ex.message, ex)
        }

        return false
    }

    /**
     * Creates an alert with period "day" and passes null for the argument between articleId and
     * the period.
     */
    suspend fun notifyTomorrow(
        context: Context,
        userId: String,
        articleId: String
    ): Boolean {
        try {
            val response = ReadingListServiceAdapter.getReadingListApi()
                .setNotification(getReadingListActionUrl(context)+"?action=createAlert", userId, articleId, null, "day")
            if (response.isSuccessful()) {
                Log.d(
                    ReadingListRepository::class.java.getName(),
                    "notifyTomorrow(): Success $response"
                )
                return true
            } else {
                Log.e(
                    ReadingListRepository::class.java.getName(),
                    "notifyTomorrow(): An error occurred -> $response"
                )
            }
        } catch (ex: Exception) {
            Log.e(ReadingListRepository::class.java.getName(), ex.message, ex)
        }

        return false
    }

    /**
     * Same request as notifyTomorrow, but with period "week".
     */
    suspend fun notifyNextWeek(
        context: Context,
        userId: String,
        articleId: String
    ): Boolean {
        try {
            val response = ReadingListServiceAdapter.getReadingListApi()
                .setNotification(getReadingListActionUrl(context)+"?action=createAlert", userId, articleId, null, "week")
            if (response.isSuccessful()) {
                Log.d(
                    ReadingListRepository::class.java.getName(),
                    "notifyNextWeek(): Success $response"
                )
                return true
            } else {
                Log.e(
                    ReadingListRepository::class.java.getName(),
                    "notifyNextWeek(): An error occurred -> $response"
                )
            }
        } catch (ex: Exception) {
            Log.e(ReadingListRepository::class.java.getName(), ex.message, ex)
        }

        return false
    }

    /**
     * Sends the "removeAlert" action, which takes no period, to undo either reminder.
     */
    suspend fun cancelNotification(
        context: Context,
        userId: String,
        articleId: String
    ): Boolean {
        try {
            val response = ReadingListServiceAdapter.getReadingListApi()
                .cancelNotification(getReadingListActionUrl(context)+"?action=removeAlert", userId, articleId)
            if (response.isSuccessful()) {
                Log.d(
                    ReadingListRepository::class.java.getName(),
                    "cancelNotification(): Success $response"
                )
                return true
            } else {
                Log.e(
                    ReadingListRepository::class.java.getName(),
                    "cancelNotification(): An error occurred -> $response"
                )
            }
        } catch (ex: Exception) {
            Log.e(ReadingListRepository::class.java.getName(), ex.message, ex)
        }

        return false
    }

    /**
     * Writes the current epoch milliseconds under "lastArticleSavedDate" before it builds the URL.
     * Because each write call invokes it before its request, the time is stored even when that
     * request then fails or throws.
     */
    private fun getReadingListActionUrl(context: Context) : String {

        // Remember when the reading list was last acted on
        Preferences.getInstance().setLongPreference("lastArticleSavedDate", Date().time)

        return if (Utils.isBrightspot()) {
            // In Brightspot mode the string resource is appended to the home page URL. Otherwise
            // the resource below is used as the whole URL.
            Utils.getHomePageUrl(context.getResources(), false) + context.getString(R.string.reading_list_action_bs_url)
        } else {
            context.getString(R.string.reading_list_action_url)
        }
    }

    companion object {
        val TAG: String = ReadingListRepository::class.java.getName()

        const val READING_LIST_URL = "/account/reading-list?_app=true"

        const val READING_LIST_URL_BS = "/account/reading-list?_app=true"
    }
}

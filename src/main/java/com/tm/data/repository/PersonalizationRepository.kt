/*
 * Reports viewed articles to the personalization backend, either as a list of teaser ids or as one
 * string of viewed ids sent to a separate endpoint. Both methods build the same Cookie header from
 * login state, SSO token and Android id, then call the API obtained from SsoServiceAdapter.
 * Exceptions are logged and swallowed, so callers get no result or error back.
 */
package com.tm.data.repository

import android.content.Context
import android.util.Log
import com.tm.controller.Preferences
import com.tm.data.remote.SsoServiceAdapter
import com.tm.util.Utils
import org.apache.commons.lang3.StringUtils
import java.util.HashMap

class PersonalizationRepository {
    companion object {
        private val TAG = PersonalizationRepository::class.java.name
    }

    /**
     * viewed articles are marked / sent to backend for personalization
     */
    suspend fun updateReadingHistory(context: Context, teaserIds: List<String>) {
        try {
            val headers = HashMap<String, String>()
            val ssoToken = Utils.getSsoTokenCookie()
            val aid = Utils.getAndroidId(context)
            // Only a logged-in user with a non-empty token adds sso_token. Everyone else is
            // identified by the Android id alone.
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headers.put("Cookie", "sso_token=${ssoToken};anonymousId=${aid}")
            } else {
                headers.put("Cookie", "anonymousId=${aid}")
            }

            val personalizationApi = SsoServiceAdapter.getPersonalizationApi()
            val response = personalizationApi.sendViewedArticles(
                teaserIds,
                headers
            )

            // The outcome is only logged and the method returns Unit either way.
            if (response.isSuccessful) {
                Log.d(TAG, "updateReadingHistory(): Success ${response}")
            } else {
                Log.e(TAG, "updateReadingHistory(): An error occurred -> ${response}")
            }
        } catch (e: Exception) {
            // Catching Exception here means network or parsing errors never reach the calling
            // coroutine.
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Unlike updateReadingHistory, the ids arrive as a single preformatted string, and the
     * response status is never logged.
     */
    suspend fun updateReadingHistoryForMe(context: Context, viewedArticleIds: String) {
        try {
            val headers = HashMap<String, String>()
            val ssoToken = Utils.getSsoTokenCookie()
            val aid = Utils.getAndroidId(context)
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headers.put("Cookie", "sso_token=${ssoToken};anonymousId=${aid}")
            } else {
                headers.put("Cookie", "anonymousId=${aid}")
            }

            val personalizationApi = SsoServiceAdapter.getPersonalizationApi()
            val response = personalizationApi.sendViewedArticlesForMe(
                viewedArticleIds,
                headers
            )

            response.isSuccessful
        } catch (e: Exception) {
            // The log message can be null when the exception carries none. The throwable is still
            // attached.
            Log.e(TAG, e.message, e)
        }
    }
}

/*
 * Loads article data for section pages, the main page and a personalized recommendation list, and
 * reports viewed articles for personalization, each through a shared service adapter. Each fetch
 * returns the response body when the status is successful. It returns null when the status is an
 * error or when any exception is thrown. The personal-list and reading-history calls first build a
 * Cookie header whose contents depend on the login state and on whether an SSO token is present.
 */
package com.tm.data.repository

import android.content.Context
import android.util.Log
import com.tm.controller.Preferences
import com.tm.data.remote.GetArticlesServiceAdapter
import com.tm.data.remote.MainPageDataServiceAdapter
import com.tm.data.remote.ServicesTheMarkerAdapter
import com.tm.data.remote.dto.MainPageData
import com.tm.data.remote.dto.RecommendedArticle
import com.tm.data.remote.dto.SectionData
import com.tm.util.Utils
import org.apache.commons.lang3.StringUtils
import java.util.HashMap

class GetArticlesRepository {

    /**
     * Returns the section body for url, or null on an unsuccessful status or any exception. The
     * outer try covers the network call, and the inner one covers reading the response.
     */
    suspend fun getSectionData(url: String): SectionData? {
        var data: SectionData? = null
        try {
            val response = GetArticlesServiceAdapter.getArticlesApi.getArticlesLists(url)
            try {
                if (response.isSuccessful) {
                    Log.d(TAG, "getArticles(): Success $response")
                    data = response.body()
                } else {
                    Log.e(TAG, "getArticles(): An error occurred -> $response")
                }
            } catch (ex: Exception) {
                // failures leave the result null
            }
        } catch (exception: Exception) {
            // failures leave the result null
        }
        return data
    }

    /**
     * Same null-on-failure pattern as getSectionData, but nothing is logged, so an error status
     * passes silently.
     */
    suspend fun getMainPageData(url: String): MainPageData? {
        var data: MainPageData? = null
        try {
            val response = MainPageDataServiceAdapter.mainPageDataApi.getMainPageData(url)
            try {
                if (response.isSuccessful) {
                    data = response.body()
                }
            } catch (ex: Exception) {
                // failures leave the result null
            }
        } catch (exception: Exception) {
            // failures leave the result null
        }
        return data
    }

    suspend fun getPersonalArticlesList(context : Context, url: String): ArrayList<RecommendedArticle>? {
        var data: ArrayList<RecommendedArticle>? = null
        try {
            // Marks the request as coming from the mobile app. The Cookie always carries the
            // device's anonymous id and adds sso_token only when the user is logged in and the
            // token is non-empty; for token T and id D this gives "sso_token=T;anonymousId=D".
            val headers = HashMap<String, String>().apply {
                put("ismobileapp", "true")
                put("platform", "app")
                val token = Utils.getSsoTokenCookie()
                val androidId = Utils.getAndroidId(context)
                if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(token)) {
                    put("Cookie", "sso_token=$token;anonymousId=${androidId}")
                } else {
                    put("Cookie", "anonymousId=${androidId}")
                }
            }
            val response = GetArticlesServiceAdapter.getArticlesApi.getPersonalArticlesList(url, headers)
            try {
                if (response.isSuccessful) {
                    Log.d(TAG, "getArticles(): Success $response")
                    // Only the items list of the body is returned, so a null body also yields
                    // null.
                    data = response.body()?.items
                } else {
                    Log.e(TAG, "getArticles(): An error occurred -> $response")
                }
            } catch (ex: Exception) {
                // failures leave the result null
            }
        } catch (exception: Exception) {
            // failures leave the result null
        }
        return data
    }

    /**
     * Sends the viewed article ids to the personalization service and returns nothing, so callers
     * get no signal of success or failure; exceptions are only logged.
     */
    suspend fun updateReadingHistory(context : Context, viewedArticleIds: String){
        try {
            // Same Cookie rule as getPersonalArticlesList, but without the ismobileapp and
            // platform headers.
            val headers = HashMap<String, String>().apply {
                val token = Utils.getSsoTokenCookie()
                val androidId = Utils.getAndroidId(context)
                if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(token)) {
                    put("Cookie", "sso_token=$token;anonymousId=${androidId}")
                } else {
                    put("Cookie", "anonymousId=${androidId}")
                }
            }
            val response = ServicesTheMarkerAdapter.personalizationApi.sendViewedArticles(viewedArticleIds, headers)
            try {
                response.isSuccessful
            } catch (ex: Exception) {
                Log.e(TAG, ex.message, ex)
            }
        } catch (exception: Exception) {
            Log.e(TAG, exception.message, exception)
        }
    }

    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        val TAG = GetArticlesRepository::class.java.name
    }
}

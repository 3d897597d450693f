/*
 * Fetches article data over the network and returns null instead of throwing whenever a call
 * fails. Three methods build the same property map: fixed app flags plus a Cookie entry. That
 * entry holds the SSO token only when the user is logged in and a token exists, and it always ends
 * with the device's anonymous id. On every call, Utils.isStageMode() picks between the Stage and
 * regular service adapters. Main page data goes through its own adapter with no extra properties,
 * and the personal-list methods unwrap the response body to its items list.
 */
package com.renvevik.data.repository

import android.content.Context
import android.util.Log
import com.renvevik.controller.Preferences
import com.renvevik.data.model.AbTestArticlesRequestBody
import com.renvevik.data.model.PersonalArticlesExcludedRequestBody
import com.renvevik.data.remote.GetArticlesServiceAdapter
import com.renvevik.data.remote.GetArticlesServiceAdapterStage
import com.renvevik.data.remote.MainPageDataServiceAdapter
import com.renvevik.data.remote.SectionData
import com.renvevik.objects.MainPageData
import com.renvevik.objects.RecommendedArticle
import com.renvevik.util.Utils
import org.apache.commons.lang3.StringUtils

class GetArticlesRepository {

    /**
     * Returns the SectionData body for url, or null on a non-successful response or any exception,
     * so the caller cannot tell these cases apart.
     */
    suspend fun getSectionData(context: Context, url: String): SectionData? {
        return try {
            val responseBody = HashMap<String, String>()
            responseBody["ismobileapp"] = "true"
            responseBody["platform"] = "app"

            var ssoCookie = ""
            val ssoTokenCookie = Utils.getSsoTokenCookie()
            val androidId = Preferences.getInstance().deviceAndroidId

            // Example: logged in with token abc and device id d1 gives Cookie
            // "sso_token=abc;anonymousId=d1". Logged out, or with a null or empty token, gives
            // "anonymousId=d1". The anonymousId part is sent in both cases.
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoTokenCookie)) {
                ssoCookie = "sso_token=$ssoTokenCookie;"
            }
            responseBody["Cookie"] = "${ssoCookie}anonymousId=$androidId"

            // This is checked on each request, so a change to stage mode applies to the next call
            // without a new repository.
            val response = if (Utils.isStageMode()) {
                GetArticlesServiceAdapterStage.getArticlesApi.getArticlesLists(url, responseBody)
            } else {
                GetArticlesServiceAdapter.getArticlesApi.getArticlesLists(url, responseBody)
            }
            // A successful response can still carry a null body, which is returned as null like a
            // failure.
            if (response.isSuccessful) {
                Log.d(TAG, "getArticles(): Success $response")
                response.body()
            } else {
                Log.e(TAG, "getArticles(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike the other calls, this sends no cookie or app flags and logs nothing, and every
     * failure becomes null.
     */
    suspend fun getMainPageData(url: String): MainPageData? {
        return try {
            val response = MainPageDataServiceAdapter.mainPageDataApi.getMainPageData(url)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends requestBody with the same cookie and flags as getSectionData and returns only the
     * response's items list. A missing body, an error status or an exception all give null,
     * whereas an empty list means the server answered with no items.
     */
    suspend fun getPersonalArticlesListWithExclude(context: Context, url: String, requestBody: PersonalArticlesExcludedRequestBody): ArrayList<RecommendedArticle>? {
        return try {
            val requestProperties = HashMap<String, String>()
            requestProperties["ismobileapp"] = "true"
            requestProperties["platform"] = "app"

            var ssoCookie = ""
            val ssoTokenCookie = Utils.getSsoTokenCookie()
            val androidId = Preferences.getInstance().deviceAndroidId

            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoTokenCookie)) {
                ssoCookie = "sso_token=$ssoTokenCookie;"
            }
            requestProperties["Cookie"] = "${ssoCookie}anonymousId=$androidId"

            val response = if (Utils.isStageMode()) {
                GetArticlesServiceAdapterStage.getArticlesApi.getPersonalArticlesListWithExclude(url, requestBody, requestProperties)
            } else {
                GetArticlesServiceAdapter.getArticlesApi.getPersonalArticlesListWithExclude(url, requestBody, requestProperties)
            }

            if (response.isSuccessful) {
                Log.d(TAG, "getArticles(): Success $response")
                response.body()?.items
            } else {
                Log.e(TAG, "getArticles(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Follows the same flow as getPersonalArticlesListWithExclude, but passes an
     * AbTestArticlesRequestBody to getPersonalAbListWithExclude.
     */
    suspend fun getPersonalAbTestListWithExclude(context: Context, url: String, requestBody: AbTestArticlesRequestBody): ArrayList<RecommendedArticle>? {
        return try {
            val requestProperties = HashMap<String, String>()
            requestProperties["ismobileapp"] = "true"
            requestProperties["platform"] = "app"

            var ssoCookie = ""
            val ssoTokenCookie = Utils.getSsoTokenCookie()
            val androidId = Preferences.getInstance().deviceAndroidId

            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoTokenCookie)) {
                ssoCookie = "sso_token=$ssoTokenCookie;"
            }
            requestProperties["Cookie"] = "${ssoCookie}anonymousId=$androidId"

            val response = if (Utils.isStageMode()) {
                GetArticlesServiceAdapterStage.getArticlesApi.getPersonalAbListWithExclude(url, requestBody, requestProperties)
            } else {
                GetArticlesServiceAdapter.getArticlesApi.getPersonalAbListWithExclude(url, requestBody, requestProperties)
            }

            if (response.isSuccessful) {
                Log.d(TAG, "getArticles(): Success $response")
                response.body()?.items
            } else {
                Log.e(TAG, "getArticles(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        val TAG: String = GetArticlesRepository::class.java.name
    }
}

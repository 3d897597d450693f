/*
 * Each suspend function builds the same Cookie header before it calls a remote personalization
 * API. The header uses the SSO token from Utils and the anonymous id from the Preferences
 * singleton. Both go into the cookie only when the user is logged in and the token is non-empty;
 * otherwise only the anonymous id is sent. Topic and live blog calls choose the stage or
 * production adapter on every call, from Utils.isStageMode(). Methods that return data give the
 * response body on a successful status, and null on an unsuccessful status or any caught
 * exception.
 */
package com.renvevik.data.repository

import android.content.Context
import android.util.Log
import com.renvevik.controller.Preferences
import com.renvevik.data.model.InterestActionRequest
import com.renvevik.data.model.InterestActionResponse
import com.renvevik.data.model.LiveBlogCountResponse
import com.renvevik.data.model.NewsletterRegisterResponse
import com.renvevik.data.remote.SsoServiceAdapter
import com.renvevik.data.remote.TopicNetworkAdapter
import com.renvevik.data.remote.TopicNetworkAdapterStage
import com.renvevik.util.Utils
import org.apache.commons.lang3.StringUtils

/**
 * Handles network calls for user personalization: viewed articles,
 * interest follow/unfollow actions, live blog updates, and newsletter registration.
 * Delegates to the APIs exposed by SsoServiceAdapter and TopicNetworkAdapter.
 */
class PersonalizationRepository {

    /**
     * Sends viewedArticleIds as one string and returns nothing, so callers get no signal of the
     * outcome; exceptions are written to the error log under TAG.
     */
    suspend fun updateReadingHistoryForMe(context: Context, viewedArticleIds: String) {
        try {
            val headerMap = HashMap<String, String>()
            val ssoToken = Utils.getSsoTokenCookie()
            val anonymousToken = Preferences.getInstance().deviceAndroidId

            // Both conditions must hold: if isLoggedIn is true but StringUtils.isEmpty reports the
            // token as null or empty, the anonymous-only cookie is used.
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                // Both cookies go in one header value, in sso_token then anonymousId order,
                // separated by a semicolon with no space.
                headerMap["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousToken"
            } else {
                headerMap["Cookie"] = "anonymousId=$anonymousToken"
            }
            val response = SsoServiceAdapter.personalizationApi.sendViewedArticlesForMe(viewedArticleIds, headerMap)
            if (response.isSuccessful) {
                // success
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Routes to the author endpoint when request.isAuthor is true and to the interest endpoint
     * otherwise; both receive the same action, interestId and headers.
     */
    suspend fun sendInterestAction(context: Context?, request: InterestActionRequest): InterestActionResponse? {
        try {
            val headerMap = HashMap<String, String>()
            val ssoToken = Utils.getSsoTokenCookie()
            val anonymousToken = Preferences.getInstance().deviceAndroidId

            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headerMap["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousToken"
            } else {
                headerMap["Cookie"] = "anonymousId=$anonymousToken"
            }

            // The environment is checked on each call, so a change to stage mode applies from the
            // next request.
            val response = if (Utils.isStageMode()) {
                if (request.isAuthor) {
                    TopicNetworkAdapterStage.getTopicApi().sendAuthorAction(request.action, request.interestId, headerMap)
                } else {
                    TopicNetworkAdapterStage.getTopicApi().sendInterestAction(request.action, request.interestId, headerMap)
                }
            } else {
                if (request.isAuthor) {
                    TopicNetworkAdapter.getTopicApi().sendAuthorAction(request.action, request.interestId, headerMap)
                } else {
                    TopicNetworkAdapter.getTopicApi().sendInterestAction(request.action, request.interestId, headerMap)
                }
            }
            if (response.isSuccessful) {
                // body() may still be null on a successful status, so a null result does not by
                // itself mean the request failed.
                return response.body()
            }
        } catch (e: Exception) {
        }
        // Reached on an unsuccessful status and after any caught exception; neither case is logged
        // here.
        return null
    }

    /**
     * Fetches the live blog count for one article, using the same header and stage/production
     * choice as the interest actions.
     */
    suspend fun getLiveBlogUpdates(context: Context, articleId: String): LiveBlogCountResponse? {
        try {
            val headerMap = HashMap<String, String>()
            val ssoToken = Utils.getSsoTokenCookie()
            val anonymousToken = Preferences.getInstance().deviceAndroidId

            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headerMap["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousToken"
            } else {
                headerMap["Cookie"] = "anonymousId=$anonymousToken"
            }

            val response = if (Utils.isStageMode()) {
                TopicNetworkAdapterStage.getTopicApi().getLiveBlogUpdates(articleId, headerMap)
            } else {
                TopicNetworkAdapter.getTopicApi().getLiveBlogUpdates(articleId, headerMap)
            }
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * The caller passes no user data; identity reaches the server only through the cookie header
     * built below.
     */
    suspend fun sendNewsletterRegister(context: Context): NewsletterRegisterResponse? {
        try {
            val headerMap = HashMap<String, String>()
            val ssoToken = Utils.getSsoTokenCookie()
            val anonymousToken = Preferences.getInstance().deviceAndroidId

            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headerMap["Cookie"] = "sso_token=$ssoToken;anonymousId=$anonymousToken"
            } else {
                headerMap["Cookie"] = "anonymousId=$anonymousToken"
            }

            // The first four parameters keep their default values
            val response = SsoServiceAdapter.personalizationApi.sendNewsletterRegister(headers = headerMap)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: Exception) {
        }
        return null
    }

    companion object {
        /**
         * The fully qualified class name, used as the log tag by updateReadingHistoryForMe.
         */
        private val TAG = PersonalizationRepository::class.java.name
    }
}

/*
 * Asks the personalization API for a gift token for one article. The request identifies the reader
 * through a Cookie header. A non-successful HTTP response and any thrown exception both become
 * null, so callers only see a GiftResponse or null.
 */
package com.tm.data.repository

import android.content.Context
import com.tm.controller.Preferences
import com.tm.data.remote.SsoServiceAdapter
import com.tm.data.remote.api.PersonalizationApi
import com.tm.data.remote.dto.GiftResponse
import com.tm.util.Utils
import org.apache.commons.lang3.StringUtils
import java.util.HashMap

class OfferRepository {
    companion object {
        private val TAG = OfferRepository::class.java.name
    }

    suspend fun giftGenerateToken(context: Context, articleId: String): GiftResponse? {
        return try {
            val headers = HashMap<String, String>()
            val ssoToken = Utils.getSsoTokenCookie()
            val aid = Utils.getAndroidId(context)
            // A logged-in user with a non-empty SSO token sends both values, for example token abc
            // gives "sso_token=abc;anonymousId=<android id>"; otherwise only the anonymous id is
            // sent.
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoToken)) {
                headers.put("Cookie", "sso_token=$ssoToken;" + "anonymousId=$aid")
            } else {
                headers.put("Cookie", "anonymousId=$aid")
            }

            val personalizationApi: PersonalizationApi = SsoServiceAdapter.getPersonalizationApi()
            val response = personalizationApi.giftGenerateToken(articleId,headers)

            if (response.isSuccessful) {
                // Even on success this can be null when the response carries no body.
                response.body()
            } else null

        } catch (ex: Exception) {
            null
        }
    }
}

/*
 * Requests a gift token for an article from the SSO personalization API. It sends a Cookie built
 * from the device's anonymous id, preceded by the SSO token only when the user is logged in with a
 * non-empty token.
 */
package com.renvevik.data.repository

import android.util.Log
import com.renvevik.controller.Preferences
import com.renvevik.data.model.GiftResponse
import com.renvevik.data.remote.SsoServiceAdapter
import com.renvevik.util.Utils
import org.apache.commons.lang3.StringUtils

class OfferRepository {

    /**
     * Returns the GiftResponse body, or null on an error status, a missing body or any thrown
     * exception. Unlike the article calls, it adds no app flags and chooses no stage adapter.
     */
    suspend fun giftGenerateToken(articleId: String): GiftResponse? {
        return try {
            val requestProperties = HashMap<String, String>()

            var ssoCookie = ""
            val ssoTokenCookie = Utils.getSsoTokenCookie()
            val androidId = Preferences.getInstance().deviceAndroidId

            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoTokenCookie)) {
                ssoCookie = "sso_token=$ssoTokenCookie;"
            }
            requestProperties["Cookie"] = "${ssoCookie}anonymousId=$androidId"

            val response = SsoServiceAdapter.personalizationApi.giftGenerateToken(articleId, requestProperties)

            if (response.isSuccessful) {
                Log.d(TAG, "giftGenerateToken(): Success $response")
                response.body()
            } else {
                Log.e(TAG, "giftGenerateToken(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            null
        }
    }


    companion object {
        private val TAG = OfferRepository::class.java.name
    }
}

/*
 * Fetches the article ids in the site user's reading list. It picks the stage or default API
 * binding by Utils.isStageMode() and identifies the caller through a Cookie header. The header
 * always carries the device's anonymousId, and adds sso_token only when Preferences reports a
 * logged-in user and the token is non-empty. Every exception or unsuccessful response is logged
 * and gives null.
 */
package com.renvevik.data.repository

import android.util.Log
import com.renvevik.controller.Preferences
import com.renvevik.data.model.SiteUserReadingListArticleIdResponse
import com.renvevik.data.remote.api.SiteUserReadingListApi
import com.renvevik.util.Utils
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject
import javax.inject.Named

class SiteUserReadingListRepository @Inject constructor(
    private val siteUserReadingListApi: SiteUserReadingListApi,
    @Named("stage") private val siteUserReadingListApiStage: SiteUserReadingListApi
) {
    companion object {
        val TAG: String = ReadingListRepository::class.java.name
        /**
         * Passed as the request target to getReadingListIds on either binding.
         */
        const val READING_LIST_URL = "/srv/siteUser?action=getArticleIds"
    }

    suspend fun getArticleIds(): SiteUserReadingListArticleIdResponse? {
        val headers: MutableMap<String, String> = HashMap()
        val token = Utils.getSsoTokenCookie()
        val android_id = Preferences.getInstance().deviceAndroidId
        // StringUtils.isEmpty treats both null and "" as empty, so a logged-in user without a
        // token falls back to the anonymous cookie.
        if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(token)) {
            // For token abc and device id 42 this yields "sso_token=abc;anonymousId=42".
            headers["Cookie"] = "sso_token=$token;anonymousId=$android_id"
        } else {
            headers["Cookie"] = "anonymousId=$android_id"
        }
        try {
            // Both branches send the same path and headers; only the injected instance differs,
            // with the @Named("stage") one used in stage mode.
            var response = if (Utils.isStageMode()) {
                siteUserReadingListApiStage.getReadingListIds(
                    READING_LIST_URL,
                    headers
                )
            } else {
                siteUserReadingListApi.getReadingListIds(
                    READING_LIST_URL,
                    headers
                )
            }

            if (response.isSuccessful) {
                Log.d(TAG, "getArticleIds(): Success $response")
                // Can still be null if the successful response had no body.
                return response.body()
            } else {
                Log.e(TAG, "getArticleIds(): An error occurred -> $response")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
        return null
    }
}

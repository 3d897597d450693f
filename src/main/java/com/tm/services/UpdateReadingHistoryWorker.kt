/*
 * Runs as a background coroutine job that sends the viewed-article ids from its input data to the
 * personalization service. It waits two seconds, then rejects a missing or empty id string. It
 * builds a Cookie header that carries the sso token only for a logged-in user who has one. It then
 * makes the request and maps the response to a success or failure Result with a message under
 * "errorMsg" or "successBody".
 */
package com.tm.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.tm.controller.Preferences
import com.tm.data.remote.SsoServiceAdapter
import com.tm.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils

class UpdateReadingHistoryWorker(val context: Context, workerParams: WorkerParameters ) :
    CoroutineWorker(context, workerParams) {

    var userId: String? = ""
    private var viewedArticleIds: String? = null

    companion object {
        private val TAG = UpdateReadingHistoryWorker::class.java.name
    }

    override suspend fun doWork(): Result {
        userId = inputData.getString("user_id")
        viewedArticleIds = inputData.getString("viewed_article_ids")
        delay(2000)
        // A missing id string and an empty one fail with different messages, so callers can tell
        // the two cases apart.
        if(viewedArticleIds == null) {
            return Result.failure(workDataOf("errorMsg" to "Unknown error"))
        } else {
            if(viewedArticleIds?.isEmpty() == true) {
                return Result.failure(workDataOf("errorMsg" to "viewedArticleIds is null or empty"))
            }

            val headers = HashMap<String, String>()
            val ssoTokenCookie = Utils.getSsoTokenCookie()
            val developerId = Utils.getAndroidId(context)
            // Both conditions must hold to send the sso token; a logged-in state without a stored
            // token falls back to the anonymous cookie.
            if(Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoTokenCookie)) {
                //logged in user
                headers["Cookie"] = "sso_token=$ssoTokenCookie;anonymousId=$developerId"
            } else {
                //un logged in user
                headers["Cookie"] = "anonymousId=$developerId"
            }

            // The !! is needed because a mutable property cannot be smart-cast, even though the
            // null case has already returned above.
            var response = SsoServiceAdapter.personalizationApi.sendViewedArticlesForMe(viewedArticleIds!!,
                headers
            )
            // Success depends on whether a body exists, not on the status code. A 2xx reply with
            // no body reaches the final "Unknown error" branch.
            if (response.body()!= null) {
                return withContext(Dispatchers.IO) { Result.success(workDataOf("successBody" to "Success")) }
            } else {
                if(!response.isSuccessful) {
                    return Result.failure(workDataOf("errorMsg" to "Network error"))
                } else {
                    return Result.failure(workDataOf("errorMsg" to "Unknown error"))
                }
            }
        }
    }
}

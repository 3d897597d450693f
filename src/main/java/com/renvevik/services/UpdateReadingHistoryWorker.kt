/*
 * Sends the viewed article ids passed in the worker's input data to the personalization API as a
 * WorkManager coroutine job. It sends a Cookie header with the SSO token and anonymous device id
 * when the user is logged in and has a token, or else the anonymous id alone. A response body
 * becomes success output under WorkerKeys.SUCCESS_BODY. Every other path fails with text under
 * WorkerKeys.ERROR_MSG.
 */
package com.renvevik.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.renvevik.controller.Preferences
import com.renvevik.data.remote.SsoServiceAdapter
import com.renvevik.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils
import java.util.HashMap

class UpdateReadingHistoryWorker(
        val context: Context,
        workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    companion object {
        private val TAG = UpdateReadingHistoryWorker::class.java.name
    }

    var userId: String? = ""
    private var viewedArticleIds: String? = null

    override suspend fun doWork(): Result {
        userId = inputData.getString("user_id")
        viewedArticleIds = inputData.getString("viewed_article_ids")
        delay(2000)
        val headers = HashMap<String, String>()
        val ssoToken = Utils.getSsoTokenCookie()
        val anonymousToken = Preferences.getInstance().deviceAndroidId
        if (Preferences.getInstance().isLoggedIn() && !StringUtils.isEmpty(ssoToken)) {
            // For example, token "abc" and device id "d1" give "sso_token=abc;anonymousId=d1".
            headers.put("Cookie", "sso_token=$ssoToken;anonymousId=$anonymousToken")
        } else {
            headers.put("Cookie", "anonymousId=$anonymousToken")
        }
        viewedArticleIds?.let {
            if (!it.isEmpty()) {
                val response = SsoServiceAdapter.personalizationApi.sendViewedArticlesForMe(it, headers)
                // Any non-null body counts as success, whatever the HTTP status.
                response.body()?.let {
                    return withContext(Dispatchers.IO) { Result.success(workDataOf(WorkerKeys.SUCCESS_BODY to it)) }
                }

                // Reached only with a null body: a failed status reports "Network error" and a
                // successful one "Unknown error".
                return if (!response.isSuccessful) failureWithMessage("Network error")
                else failureWithMessage("Unknown error")
            } else {
                return failureWithMessage("viewedArticleIds is null or empty")
            }
        } ?: return failureWithMessage("Unknown error")
    }

    private fun failureWithMessage(message: String): Result {
        return Result.failure(workDataOf(WorkerKeys.ERROR_MSG to message))
    }
}

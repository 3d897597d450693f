/*
 * Fetches the breaking-news notification list, or returns null on any failure. The request URL is
 * the base from Utils.getBrightspotUrl with a fixed path and query added. An unsuccessful HTTP
 * status and any thrown exception are both logged under TAG and become null, so callers only need
 * a null check.
 */
package com.renvevik.data.repository

import android.content.res.Resources
import android.util.Log
import com.renvevik.data.remote.BreakingNewsServiceAdapter
import com.renvevik.objects.BreakingNewsList
import com.renvevik.util.Utils
import retrofit2.Response

class BreakingNewsRepository() {
    companion object {
        val TAG: String = BreakingNewsRepository::class.java.getName()
    }
    suspend fun getBreakingNews(
        resources: Resources?
    ): BreakingNewsList? {
        val response: Response<BreakingNewsList>
        try {
            response = BreakingNewsServiceAdapter.breakingNewsApi
                .getBreakingNewsList(
                    Utils.getBrightspotUrl(resources, false) + "/breakingNewsNotification?_app=true"
                )
            return try {
                // A non-2xx status does not throw, so it is checked here and logged together with
                // the whole response.
                if (response.isSuccessful) {
                    Log.d(TAG, "getBreakingNews(): Success $response")
                    return response.body()
                } else {
                    Log.e(TAG, "getBreakingNews(): An error occurred -> $response")
                    return null
                }
            } catch (ex: Exception) {
                Log.e(TAG, ex.message, ex)
                null
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
            return null
        }
    }
}

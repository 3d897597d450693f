/*
 * Fetches author data from a remote author service. Both methods return the response body on
 * success and return null when the response is not successful or any Exception is thrown, logging
 * in each failure case. A null result therefore does not tell callers why the lookup failed.
 */
package com.renvevik.data.repository

import android.content.res.Resources
import android.util.Log
import com.renvevik.data.remote.AuthorServiceAdapter
import com.renvevik.objects.Author
import com.renvevik.objects.AuthorConvert
import com.renvevik.util.Utils

class AuthorRepository {

    /**
     * Only id is sent to the service. The body itself may also be null, which looks the same to
     * callers as a failed request.
     */
    suspend fun getAuthor(id: String?, link: String?): Author? {
        try {
            val response = AuthorServiceAdapter.authorApi.getAuthorNewBs(authorId = id)
            if (response.isSuccessful) {
                Log.d(TAG, "getAuthor(): Success $response")
                return response.body()
            } else {
                Log.e(TAG, "getAuthor(): An error occurred -> $response")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
        return null
    }

    /**
     * The endpoint URL is built per call from the domain that Utils.getDomain gives for these
     * resources plus a fixed path. authorIds is passed through as one string, unchanged.
     */
    suspend fun getAuthorsConvertsList(resources: Resources?, authorIds: String?): List<AuthorConvert>? {
        try {
            val response = AuthorServiceAdapter.authorApi.getAuthorsConvertList(url = Utils.getDomain(resources) + "/srv/contentName", authorIds = authorIds)
            if (response.isSuccessful) {
                return response.body()
            } else {
                Log.e(TAG, "getAuthor(): An error occurred -> $response")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
        return null
    }

    companion object {
        val TAG = AuthorRepository::class.java.name
    }
}

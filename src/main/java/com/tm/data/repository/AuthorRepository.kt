/*
 * Loads one author, or a list of AuthorConvert records, from the remote author API and returns
 * null on any failure. getAuthor picks one of two endpoints based on Utils.isBrightspot().
 * getAuthorsConvertsList builds its target from the resource-derived domain. Both methods catch
 * every exception, so callers only need to handle null.
 */
package com.tm.data.repository

import android.content.res.Resources
import android.util.Log
import com.tm.data.remote.AuthorServiceAdapter
import com.tm.objects.Author
import com.tm.objects.AuthorConvert
import com.tm.util.Utils

class AuthorRepository {

    companion object {
        val TAG = AuthorRepository::class.java.name
    }

    suspend fun getAuthor(id: String, link: String): Author? {
        return try {
            // Brightspot backends look the author up by id only
            val response = if(Utils.isBrightspot()){
                AuthorServiceAdapter.authorApi.getAuthorNewBs(id)
            }else{
                AuthorServiceAdapter.authorApi.getAuthorNew(id,link)
            }
            // A successful response with an empty body also leaves this null, so callers cannot
            // tell that case apart from an error.
            var author: Author? = null
            if (response.isSuccessful) {
                Log.d(TAG, "getAuthor(): Success $response")
                author = response.body()
            } else {
                Log.e(TAG, "getAuthor(): An error occurred -> $response")
            }
            // This returns from the function directly rather than yielding the value of the try
            // expression; the result is the same.
            return author
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            null
        }
    }

    suspend fun getAuthorsConvertsList(
        resources: Resources,
        authorIds: String
    ): List<AuthorConvert>? {
        return try {
            // The path is appended to whatever Utils.getDomain returns, and the full URL is passed
            // to the API call.
            val domain = Utils.getDomain(resources) + "/srv/contentName"
            // authorIds is passed through as a single string and is not split here.
            val response = AuthorServiceAdapter.authorApi.getAuthorsConvertList(domain, authorIds)
            if (response.isSuccessful) {
                response.body()
            } else {
                Log.e(TAG, "getAuthor(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            null
        }
    }
}

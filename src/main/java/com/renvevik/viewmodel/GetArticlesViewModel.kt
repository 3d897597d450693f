/*
 * Exposes article-loading calls to the UI as LiveData, each running one GetArticlesRepository
 * request on a background dispatcher and emitting its possibly null result. It also holds a
 * mutable binge read-time counter, a string-keyed WebView map and a user-id lookup from
 * Preferences. The repository is created once per ViewModel and shared by every fetch method, and
 * callers observe the returned LiveData to start a request.
 */
package com.renvevik.viewmodel

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvevik.controller.Preferences
import com.renvevik.data.model.AbTestArticlesRequestBody
import com.renvevik.data.model.PersonalArticlesExcludedRequestBody
import com.renvevik.data.remote.SectionData
import com.renvevik.data.repository.GetArticlesRepository
import com.renvevik.objects.MainPageData
import com.renvevik.objects.RecommendedArticle
import kotlinx.coroutines.Dispatchers

class GetArticlesViewModel: ViewModel() {
    private val articlesRepository = GetArticlesRepository()
    /**
     * Starts at 0, and only setBingeTotalReadTime changes it, while observers get the read-only
     * view below.
     */
    private val mutableBingeTotalReadTime = MutableLiveData(0)
    val bingeTotalReadTime: LiveData<Int> get() = mutableBingeTotalReadTime

    /**
     * The liveData block runs only once the result has an active observer, so each call builds a
     * new LiveData and makes a separate repository request.
     */
    fun getSectionData(context: Context, url: String): LiveData<SectionData?> = liveData(Dispatchers.Default) {
        emit(articlesRepository.getSectionData(context, url))
    }

    fun getMainPageData(url: String): LiveData<MainPageData?> = liveData(Dispatchers.Default) {
        emit(articlesRepository.getMainPageData(url))
    }

    fun getPersonalArticlesListWithExclude(context: Context, url: String, requestBody: PersonalArticlesExcludedRequestBody) : LiveData<ArrayList<RecommendedArticle>?> {
        return liveData(Dispatchers.Default) {
            emit(articlesRepository.getPersonalArticlesListWithExclude(context, url, requestBody))
        }
    }
    fun getPersonalAbListWithExclude(context: Context, url: String, requestBody: AbTestArticlesRequestBody) : LiveData<ArrayList<RecommendedArticle>?> {
        return liveData(Dispatchers.Default) {
            emit(articlesRepository.getPersonalAbTestListWithExclude(context, url, requestBody))
        }
    }

    var webViewsMap = HashMap<String, WebView>()

    // Logged-in users are identified by their account id, others by the device id
    fun getUserId() : String {
        return if (Preferences.getInstance().isLoggedIn()) {
            // The !! throws NullPointerException if the stored id is null.
            Preferences.getInstance().getUserId()!!
        } else {
            Preferences.getInstance().getDeviceAndroidId()!!
        }
    }

    fun setBingeTotalReadTime(time: Int) {
        // Assigning value calls LiveData.setValue, which must run on the main thread.
        mutableBingeTotalReadTime.value = time
    }

    companion object{
        /**
         * Holds the fully qualified class name, not the simple name.
         */
        val TAG = GetArticlesViewModel::class.java.name
    }
}

/*
 * Exposes breaking news to the UI: each call to getBreakingNews builds a new LiveData that loads
 * the list once from the repository, passing along the caller's resources.
 */
package com.renvevik.viewmodel

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvevik.data.repository.BreakingNewsRepository
import com.renvevik.objects.BreakingNewsList
import kotlinx.coroutines.Dispatchers

class BreakingNewsViewModel : ViewModel() {
    private val breakingNewsRepository = BreakingNewsRepository()

    fun getBreakingNews(resources: Resources): LiveData<BreakingNewsList?> {
        Log.d(TAG, "getBreakingNews: Called")
        // The block runs on the Default dispatcher once an observer is active, and it emits
        // whatever the repository returns, including null.
        return liveData(Dispatchers.Default) {
            emit(breakingNewsRepository.getBreakingNews(resources))
        }
    }

    companion object {
        val TAG: String = BreakingNewsViewModel::class.java.name
    }
}

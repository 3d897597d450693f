package com.tm.data.model

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.renvevik.data.remote.ReadingListMain
import com.tm.controller.MainController
import com.tm.data.repository.ReadingListRepository
import com.tm.objects.Article
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each change updates the shared reading-list id set in MainController first, then sends it to
 * the repository in viewModelScope, so the screens see it before the request finishes.
 */
class ReadingListViewModel : ViewModel() {

    private val readingListRepository: ReadingListRepository = ReadingListRepository()

    companion object {
        val TAG: String = ReadingListViewModel::class.java.name
    }

    /**
     * Each call builds a new LiveData and fetches again; null when the list could not be read.
     */
    fun getArticles(context: Context): LiveData<ArrayList<Article>?> = liveData(Dispatchers.Default) {
        emit(readingListRepository.getArticles(context))
    }

    /**
     * Like getArticles, each call builds a new LiveData and fetches again.
     */
    fun getArticlesAndCategories(context: Context): LiveData<ReadingListMain?> = liveData(Dispatchers.Default) {
        emit(readingListRepository.getCategoriesAndArticles(context))
    }

    fun addArticle(context: Context, userId: String, articleId: String) {
        Log.d(TAG, "addArticle: Called")
        // Checked first, so an id already listed is not added twice.
        if (!MainController.getInstance().readingListIds.contains(articleId)) {
            MainController.getInstance().readingListIds.add(articleId)
        }
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { readingListRepository.addArticle(context, userId, articleId) }
    }

    fun removeArticle(context: Context, userId: String, articleId: String) {
        Log.d(TAG, "removeArticle: Called")
        // Removing an id that is not listed changes nothing locally, and the request is still
        // sent.
        MainController.getInstance().readingListIds.remove(articleId)
        viewModelScope.launch { readingListRepository.removeArticle(context, userId, articleId) }
    }

    /**
     * The notify and cancel calls change no local state. Only the request is made, and its result
     * is not reported back.
     */
    fun notifyTomorrow(context: Context, userId: String, articleId: String) {
        Log.d(TAG, "notifyTomorrow: Called")
        viewModelScope.launch { readingListRepository.notifyTomorrow(context, userId, articleId) }
    }

    fun notifyNextWeek(context: Context, userId: String, articleId: String) {
        Log.d(TAG, "notifyNextWeek: Called")
        viewModelScope.launch { readingListRepository.notifyNextWeek(context, userId, articleId) }
    }

    fun cancelNotification(context: Context, userId: String, articleId: String) {
        Log.d(TAG, "cancelNotification: Called")
        viewModelScope.launch { readingListRepository.cancelNotification(context, userId, articleId) }
    }
}

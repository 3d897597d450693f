/*
 * Exposes reading-list actions to the UI and hands the work to a ReadingListRepository in
 * coroutines. Adding and removing also update MainController's shared readingListIds at once,
 * before the repository call runs. The notification methods only launch repository work and leave
 * that id list as it is.
 */
package com.renvevik.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.renvevik.controller.MainController
import com.renvevik.data.remote.ReadingListMain
import com.renvevik.data.repository.ReadingListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadingListViewModel : ViewModel() {

    private val readingListRepository: ReadingListRepository = ReadingListRepository()

    companion object {
        val TAG = ReadingListViewModel::class.java.name
    }

    /**
     * Each call builds a new LiveData whose block runs on Dispatchers.Default while it is
     * observed, emitting the repository's one result, which may be null.
     */
    fun getArticlesAndCategories(context: Context): LiveData<ReadingListMain?> = liveData(Dispatchers.Default) {
            emit(readingListRepository.getCategoriesAndArticles(context))
        }

        fun addArticle(context: Context, userId: String, articleId: String) {
            Log.d(TAG,"addArticle: Called")
            // The contains check keeps the same id from being added twice to the shared list.
            if(!MainController.getInstance().readingListIds.contains(articleId)) {
                MainController.getInstance().readingListIds.add(articleId)
            }
            // The local list is already updated whether or not this launched repository call
            // succeeds, and viewModelScope cancels it when the ViewModel is cleared.
            viewModelScope.launch { readingListRepository.addArticle(context, userId, articleId) }
        }

        fun removeArticle(context: Context, userId: String, articleId: String) {
            Log.d(TAG,"removeArticle: Called")
            MainController.getInstance().readingListIds.remove(articleId)
            viewModelScope.launch { readingListRepository.removeArticle(context, userId, articleId) }
        }

        /**
         * Schedules through the repository only; readingListIds is not touched.
         */
        fun notifyTomorrow(context: Context, userId: String, articleId: String) {
            Log.d(TAG,"notifyTomorrow: Called")
            viewModelScope.launch { readingListRepository.notifyTomorrow(context, userId, articleId) }
        }

        fun notifyNextWeek(context: Context, userId: String, articleId: String) {
            Log.d(TAG,"notifyNextWeek: Called")
            viewModelScope.launch { readingListRepository.notifyNextWeek(context, userId, articleId) }
        }


        fun cancelNotification(context: Context, userId: String, articleId: String) {
            Log.d(TAG,"cancelNotification: Called")
            viewModelScope.launch { readingListRepository.cancelNotification(context, userId, articleId) }
        }
    }

package com.renvevik.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.renvevik.data.repository.NotificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the local unread marks of reading-list articles in step with the list: added with the
 * article, removed with it.
 */
class NotificationViewModel(app: Application) : AndroidViewModel(app) {
    private val notificationRepository = NotificationRepository(app)

    fun addUnreadNotification(articleId: String?) {
        // The work runs on the IO dispatcher and is cancelled with the view model; callers learn
        // nothing of a failure or of when it ends.
        viewModelScope.launch(Dispatchers.IO) {
            notificationRepository.insert(articleId)
        }
    }

    fun deleteUnreadNotification(articleId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            notificationRepository.delete(articleId)
        }
    }
}

/*
 * Sends push notification analytics through a repository, passing the application context and an
 * optional article id and title.
 */
package com.renvevik.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.renvevik.data.repository.AnalyticsRepository
import kotlinx.coroutines.launch

class AnalyticsViewModel(app: Application): AndroidViewModel(app) {
    private val analyticsRepository = AnalyticsRepository()

    fun sendPushInfo(articleId: String? = null, title: String? = null) {
        // Runs in viewModelScope, so a send still in progress is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            analyticsRepository.sendPushInfo(getApplication(), articleId, title)
        }
    }
}

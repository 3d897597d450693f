/*
 * Fetches section, main-page and personalised article data through the repository, each as
 * LiveData emitted from a Default-dispatcher coroutine. Also batches article ids for reading
 * history. The ids come from list ranges passed to collectTeaserIdsReadingHistory and are held in
 * teasersToSend until updateReadingHistory sends them in one repository call and empties the set.
 * Both steps do nothing unless Utils.isUpdateReadingHistory() returns true.
 */
package com.tm.data.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tm.controller.Preferences
import com.tm.data.remote.dto.MainPageData
import com.tm.data.remote.dto.RecommendedArticle
import com.tm.data.remote.dto.SectionData
import com.tm.data.repository.GetArticlesRepository
import com.tm.objects.SectionListItem
import com.tm.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetArticlesViewModel : ViewModel() {

    private val articlesRepository: GetArticlesRepository

    /**
     * Pending ids shared between collecting and sending; being a set, an id seen twice is stored
     * once.
     */
    val teasersToSend = mutableSetOf<String>()

    init {
        articlesRepository = GetArticlesRepository()
    }

    fun getSectionData(
            url: String
    ): LiveData<SectionData?> = liveData(Dispatchers.Default) {
        emit(articlesRepository.getSectionData(url))
    }

    fun getMainPageData(
            url: String
    ): LiveData<MainPageData?> = liveData(Dispatchers.Default) {
        emit(articlesRepository.getMainPageData(url))
    }

    fun getPersonalArticlesList(
            context: Context,
            url: String
    ): LiveData<ArrayList<RecommendedArticle>?> = liveData(Dispatchers.Default) {
        emit(articlesRepository.getPersonalArticlesList(context, url))
    }

    fun collectTeaserIdsReadingHistory(fromIndex: Int, toIndex: Int, teasers: List<SectionListItem>) {
        if (Utils.isUpdateReadingHistory()) {
            // toIndex is inclusive and the end is clamped to the list size, so fromIndex 3,
            // toIndex 9 over 6 teasers takes indices 3 to 5.
            val toSend = teasers
                .subList(fromIndex, (toIndex + 1).coerceAtMost(teasers.size))
                .mapNotNull { it.article?.id }
                .minus(teasersToSend)
            teasersToSend.addAll(toSend)
        }
    }

    fun updateReadingHistory(context: Context) {
        if (Utils.isUpdateReadingHistory()) {
            if (teasersToSend.isNotEmpty()) {
                viewModelScope.launch {
                    // ids are sent as one comma-separated string without spaces
                    val joined = teasersToSend.distinct().joinToString().replace(", ", ",")
                    articlesRepository.updateReadingHistory(context, joined)
                }
            }
            teasersToSend.clear()
        }
    }

    fun getUserId(context: Context): String {
        // Logged-in users are identified by their stored user id and others by the device's
        // Android id; a null from either throws.
        return if (Preferences.getInstance().isLoggedIn) Preferences.getInstance().userId!! else Utils.getAndroidId(context)!!
    }

    companion object {
        val TAG: String = GetArticlesViewModel::class.java.name
    }

}

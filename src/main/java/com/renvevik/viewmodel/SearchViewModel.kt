/*
 * Turns search, autocomplete and top-news lookups into LiveData, with each repository call run on
 * the Default dispatcher. Each LiveData's block starts once it has an active observer and emits a
 * single result, which may be null.
 */
package com.renvevik.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvevik.data.remote.SearchResultWrapperNew
import com.renvevik.data.remote.SearchResultsACNew
import com.renvevik.data.repository.SearchRepository
import com.renvevik.data.repository.SearchRepositoryNew
import com.renvevik.objects.TopNewsWrapperElement
import kotlinx.coroutines.Dispatchers

class SearchViewModel : ViewModel() {

    private val searchRepository = SearchRepository()
    private val searchRepositoryNew = SearchRepositoryNew()

    /**
     * A new LiveData is built on every call, so calling again with the same term runs the search
     * again.
     */
    fun searchNew(context: Context, searchTerm: String): LiveData<List<SearchResultWrapperNew?>?> =
        liveData(Dispatchers.Default) {
            emit(searchRepositoryNew.search(context, searchTerm))
        }

    fun searchAutoCompleteHeyday(context: Context, searchTerm: String): LiveData<SearchResultsACNew?> =
        liveData(Dispatchers.Default) {
            emit(searchRepositoryNew.searchAutoComplete(context, searchTerm))
        }

    /**
     * Only this lookup uses the older repository, and it takes no context or search term.
     */
    fun getTopNewsElement(): LiveData<TopNewsWrapperElement?> =
        liveData(Dispatchers.Default) {
            emit(searchRepository.getTopNewsElement())
        }

    companion object {

        val TAG: String = SearchViewModel::class.java.name
    }
}

/*
 * Exposes search, autocomplete and top-news requests to the UI as LiveData. Each method wraps one
 * repository call in a liveData block on Dispatchers.Default, so the call starts once an observer
 * is active and its single result is emitted. The new repository serves search and autocomplete,
 * and the other one serves top news.
 */
package com.tm.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.tm.data.remote.SearchResultWrapperNew
import com.tm.data.remote.SearchResultsACNew
import com.tm.data.remote.dto.TopNewsElement
import com.tm.data.remote.dto.TopNewsWrapperElementBs
import com.tm.data.repository.SearchRepository
import com.tm.data.repository.SearchRepositoryNew
import kotlinx.coroutines.Dispatchers

class SearchViewModel : ViewModel() {

    private val searchRepository = SearchRepository()
    private val searchRepositoryNew = SearchRepositoryNew()

    companion object {
        val TAG = SearchViewModel::class.java.name
    }

    /**
     * Every call builds a separate LiveData, so calling again with the same term repeats the
     * request instead of reusing an earlier result.
     */
    fun searchNew(searchTerm: String): LiveData<List<SearchResultWrapperNew?>> = liveData(Dispatchers.Default) {
        emit(searchRepositoryNew.search(searchTerm))
    }

    fun searchAutoCompleteHeyday(searchTerm: String): LiveData<SearchResultsACNew> = liveData(Dispatchers.Default){
        emit(searchRepositoryNew.searchAutoComplete(searchTerm))
    }

    fun getTopNewsElement(): LiveData<TopNewsElement> = liveData(Dispatchers.Default){
        emit(searchRepository.getTopNewsElement())}

    fun getTopNewsElementBs(): LiveData<TopNewsWrapperElementBs?> = liveData(Dispatchers.Default){
        emit(searchRepository.getTopNewsElementBs())}

}

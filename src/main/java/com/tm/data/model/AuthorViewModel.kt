package com.tm.data.model

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.tm.data.repository.AuthorRepository
import com.tm.objects.Author
import com.tm.objects.AuthorConvert
import kotlinx.coroutines.Dispatchers

class AuthorViewModel : ViewModel() {
    private val authorRepository: AuthorRepository = AuthorRepository()

    companion object {
        val TAG: String = AuthorViewModel::class.java.name
    }

    /**
     * A null link asks for the author by id alone.
     */
    fun getAuthor(id: String, link: String? = null): LiveData<Author?> {
        Log.d(TAG, "getAuthor: Called")
        // Each call builds a new LiveData. The fetch starts when it is first observed and runs off
        // the main thread.
        return liveData(Dispatchers.Default) {
            // A null link goes to the repository as an empty string.
            emit(authorRepository.getAuthor(id, link ?: ""))
        }
    }

    fun getAuthorsConvertList(resources: Resources, authorIds: String): LiveData<List<AuthorConvert>> {
        Log.d(TAG, "getAuthorsConvertList: Called")
        return liveData(Dispatchers.Default) {
            // When the repository returns null, nothing is emitted and observers get no value.
            authorRepository.getAuthorsConvertsList(resources, authorIds)?.let { emit(it) }
        }
    }
}

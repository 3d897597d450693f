/*
 * Exposes author lookups as LiveData: each call builds a new liveData block that runs a repository
 * call on the Default dispatcher and emits its one result.
 */
package com.renvevik.viewmodel

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvevik.data.repository.AuthorRepository
import com.renvevik.objects.Author
import com.renvevik.objects.AuthorConvert
import kotlinx.coroutines.Dispatchers

class AuthorViewModel : ViewModel() {
    private val authorRepository: AuthorRepository = AuthorRepository()

    companion object {
        val TAG: String = AuthorViewModel::class.java.name
    }

    fun getAuthor(id: String, link: String? = null): LiveData<Author?> {
        Log.d(TAG, "getAuthor: Called")
        // A fresh LiveData per call; the lookup starts once it has an active observer, and the
        // emitted author may be null.
        return liveData(Dispatchers.Default) {
            emit(authorRepository.getAuthor(id, link))
        }

    }

    /**
     * authorIds goes to the repository unchanged as a single string, together with the resources.
     */
    fun getAuthorsConvertList(resources: Resources, authorIds: String): LiveData<List<AuthorConvert>?> {
        Log.d(TAG, "getAuthor: Called")
        return liveData(Dispatchers.Default) {
            emit(authorRepository.getAuthorsConvertsList(resources, authorIds))
        }
    }
}

/*
 * Exposes paired-receipt checks and account deletion as LiveData. Each one wraps a single
 * SsoRepository call in a liveData block on Dispatchers.Default and emits one result, which may be
 * null, once it is observed.
 */
package com.tm.data.model

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.tm.data.remote.dto.DeleteAccountResponse
import com.tm.data.remote.dto.PairedReceiptRequest
import com.tm.data.remote.dto.PairedReceiptResponse
import com.tm.data.repository.SsoRepository
import kotlinx.coroutines.Dispatchers

class SsoViewModel : ViewModel() {

    private val ssoRepository = SsoRepository()

    companion object {
        val TAG = SsoViewModel::class.java.name
    }

    fun getIsPairedReceipt(request: PairedReceiptRequest): LiveData<PairedReceiptResponse?> = liveData(Dispatchers.Default) {
        emit(ssoRepository.getIsPairedReceipt(request))
    }

    /**
     * The log line runs as soon as this method is called. The deletion itself waits until the
     * returned LiveData gains an active observer.
     */
    fun deleteAccount(context: Context): LiveData<DeleteAccountResponse?> {
        Log.d(TAG, "deleteAccount: Called")
        return liveData(Dispatchers.Default) {
            emit(ssoRepository.deleteAccount(context))
        }
    }

}

/*
 * Exposes SsoRepository calls to the UI as LiveData: each method returns a liveData block that
 * runs one repository call on Dispatchers.Default and emits its single, possibly null, result. The
 * call starts only once the LiveData has an active observer. getUserInfo alone builds its request
 * from Preferences and string resources.
 */
package com.renvevik.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.data.model.DeleteAccountResponse
import com.renvevik.data.model.GetPairedReceiptRequest
import com.renvevik.data.model.GetTicketRequest
import com.renvevik.data.model.PairedReceiptResponse
import com.renvevik.data.model.RegisterRequest
import com.renvevik.data.model.UserInfoRequest
import com.renvevik.data.repository.SsoRepository
import com.renvevik.objects.Login
import com.renvevik.objects.TicketResponse
import kotlinx.coroutines.Dispatchers

class SsoViewModel : ViewModel() {

    /**
     * One repository instance per view model, shared by every call below.
     */
    private val ssoRepository = SsoRepository()

    fun registerUser(request: RegisterRequest, context: Context): LiveData<Login?> {
        Log.d(TAG, "getLogin: Called")
        return liveData(Dispatchers.Default) {
            emit(ssoRepository.registerUser(request,context))
        }
    }

    fun getUserInfo(context: Context): LiveData<Login?> {
        Log.d(TAG, "getLogin: Called")
        // Preferences are read when this method is called, not when the LiveData is observed, so
        // later preference changes do not reach this request.
        val userId = Preferences.getInstance().userId
        val ticket = Preferences.getInstance().getStringPreference("ticket", null)
        val request = UserInfoRequest()
        request.userId = userId
        // A null, empty or blank ticket falls back to the default_ticket resource; for example "
        // " trims to "" and is replaced.
        request.ticket = if (ticket == null || ticket.trim() == "") context.getString(R.string.default_ticket) else ticket
        request.anonymousId = Preferences.getInstance().deviceAndroidId
        // An unset anti-abuse token is sent as an empty string rather than null.
        request.aat = Preferences.getInstance().getStringPreference("antiAbuseToken", "")
        request.site = context.getString(R.string.site_int)

        return liveData(Dispatchers.Default) {
            emit(ssoRepository.getUserInfo(request, context))
        }
    }

    fun getTicket(request: GetTicketRequest): LiveData<TicketResponse?> {
        Log.d(TAG, "getLogin: Called")

        return liveData(Dispatchers.Default) {
            emit(ssoRepository.getTicket(request))
        }
    }

    fun getIsPairedReceipt(request: GetPairedReceiptRequest): LiveData<PairedReceiptResponse?> {

        return liveData(Dispatchers.Default) {
            emit(ssoRepository.getIsPairedReceipt(request))
        }
    }

    fun deleteAccount(context: Context): LiveData<DeleteAccountResponse?> {
        Log.d(TAG, "deleteAccount: Called")
        return liveData(Dispatchers.Default) {
            emit(ssoRepository.deleteAccount(context))
        }
    }

    companion object{
        val TAG = SsoViewModel::class.java.name
    }

}

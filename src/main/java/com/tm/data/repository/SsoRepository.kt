/*
 * Wraps two SSO API calls, a paired-receipt lookup and an account deletion, and turns each HTTP
 * outcome into a nullable result. Each method gets the API from SsoServiceAdapter on every call
 * and returns the parsed body only on a successful response. Error responses and thrown exceptions
 * both give null.
 */
package com.tm.data.repository

import android.content.Context
import android.util.Log
import com.evmevex.R
import com.tm.controller.Preferences
import com.tm.data.remote.SsoServiceAdapter
import com.tm.data.remote.dto.DeleteAccountResponse
import com.tm.data.remote.dto.PairedReceiptRequest
import com.tm.data.remote.dto.PairedReceiptResponse
import com.tm.util.NewSsoUtil
import com.tm.util.Utils
import org.apache.commons.lang3.StringUtils

class SsoRepository {
    suspend fun getIsPairedReceipt(request: PairedReceiptRequest): PairedReceiptResponse? {
        return try {
            val api = SsoServiceAdapter.getSsoApi()
            // A null result cannot tell an HTTP error from an exception, and body() itself may be
            // null even on success.
            val response = api.isPairedReceipt(request)
            if(response.isSuccessful) {
                Log.d(TAG, "getIsPairedReceipt(): Success ${response}")
                return response.body()
            } else {
                Log.e(
                    TAG, "getIsPairedReceipt(): An error occurred -> ${response}")
                return null
            }
        } catch (e: Exception) {
            Log.i(TAG, "Exception $e")
            return null
        }
    }

    suspend fun deleteAccount(context: Context): DeleteAccountResponse? {
        return try {
            val cookies = HashMap<String, String?>()
            val sso_token= Utils.getSsoTokenCookie()
            // The Cookie header is only set when a token exists; otherwise an empty map is sent.
            if(!StringUtils.isEmpty(sso_token)) cookies["Cookie"] = "sso_token=$sso_token"

            val api = SsoServiceAdapter.getSsoApi()
            // First and last names are joined with a space into firstName, and userType falls back
            // to an empty string.
            val response = api.deleteAccount(firstName = Preferences.getInstance()
                .getFirstName() + " " + Preferences.getInstance().getLastName(), userType = Preferences.getInstance().getStringPreference("userType",""), email = Preferences.getInstance().getEmail(), subject = context.getString(R.string.delete_account_description), userSubscriptionId = Preferences.getInstance().getUserId(), cookies = cookies)
            if(response.isSuccessful) {
                Log.d(TAG, "deleteAccount(): Success ${response}")
                return response.body()
            } else {
                Log.e(
                    TAG, "deleteAccount(): An error occurred -> ${response}")
                // Only HTTP error responses are reported remotely.
                NewSsoUtil.sendKibanaLogRequest(context,"ERROR", "deleteAccount(): An error occurred -> ${response}")
                return null
            }
        } catch (e: Exception) {
            // Exceptions are swallowed without logging here.
            null
        }
    }

    companion object {
        val TAG: String = SsoRepository::class.java.name
    }
}

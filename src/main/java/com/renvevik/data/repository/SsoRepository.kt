/*
 * Wraps each call on SsoServiceAdapter.ssoApi in a suspend method that turns the Retrofit Response
 * into a plain value: the parsed body on a 2xx status, or null (Result.Error for password reset)
 * on a non-2xx status or a thrown exception. Callers therefore cannot tell a network failure from
 * a server rejection by the return value. Methods that take a Context use it to send error reports
 * through NewSsoUtil or to read string resources. getUserInfo writes to the Preferences singleton,
 * and deleteAccount builds its whole request from values already stored there. The class itself
 * holds no state, so one instance can serve any number of calls.
 */
package com.renvevik.data.repository

import android.content.Context
import android.util.Log
import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.data.model.DeleteAccountResponse
import com.renvevik.data.model.GetPairedReceiptRequest
import com.renvevik.data.model.GetTicketRequest
import com.renvevik.data.model.LoginRequest
import com.renvevik.data.model.PairedReceiptResponse
import com.renvevik.data.model.RegisterRequest
import com.renvevik.data.model.UserInfoRequest
import com.renvevik.data.remote.SsoServiceAdapter
import com.renvevik.data.remote.dto.ResetPasswordRequest
import com.renvevik.data.remote.dto.UserInfoQueryRequest
import com.renvevik.data.remote.dto.Variables
import com.renvevik.objects.Login
import com.renvevik.objects.PreLoginUserInfo
import com.renvevik.objects.Result
import com.renvevik.objects.TicketResponse
import com.renvevik.objects.UserInfoResponse
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.Utils
import java.util.HashMap
import org.apache.commons.lang3.StringUtils
import retrofit2.Response

class SsoRepository {

    companion object {
        /**
         * Full class name, shared by every log line in this class.
         */
        val TAG: String = SsoRepository::class.java.name
    }


    /**
     * A 2xx reply with an empty body also yields null here, the same as a failure. Exceptions are
     * swallowed without a log line or report.
     */
    suspend fun getLogin(request: LoginRequest, context: Context): Login? {
        return try {
            val response = SsoServiceAdapter.ssoApi.getLogin(request)
            if (response.isSuccessful) {
                Log.d(TAG, "getLogin(): Success $response")
                response.body()
            } else {
                Log.e(TAG, "getLogin(): An error occurred -> $response")
                NewSsoUtil.sendKibanaLogRequest(context, "ERROR", "getLogin(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getUserInfoByEmail(context: Context, email: String): PreLoginUserInfo? {
            return try {
                // The second Variables argument is the constant "TM". The query text and operation
                // name come from string resources, so changing the GraphQL operation means editing
                // those resources, not this method.
                val variables = Variables(email, "tm".uppercase())
                val request = UserInfoQueryRequest(context.getString(R.string.graphql_pre_login_query), variables, context.getString(R.string.graphql_pre_login_operation))
                val response = SsoServiceAdapter.ssoApi.getUserByEmail(request)
                if (response.isSuccessful) {
                    Log.d(TAG, "getUserInfoByEmail(): Success $response")
                    // Only the data field is returned, so a 2xx reply whose body or data is null
                    // also gives null.
                    response.body()?.data // Return the pre-login user info
                } else {
                    Log.e(TAG, "getUserInfoByEmail(): An error occurred -> $response")
                    null // Return null on error
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message ?: "", e) // Log the actual exception
                null // Return null if an exception occurs
            }
    }


    suspend fun registerUser(request: RegisterRequest, context: Context): Login? {
        return try {
            val response = SsoServiceAdapter.ssoApi.registerUser(request)
            if (response.isSuccessful) {
                Log.d(TAG, "registerUser(): Success $response")
                response.body()
            } else {
                Log.e(TAG, "registerUser(): An error occurred -> $response")
                NewSsoUtil.sendKibanaLogRequest(context, "ERROR", "registerUser(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Besides returning the Login body, this has a side effect on Preferences that later code may
     * read.
     */
    suspend fun getUserInfo(request: UserInfoRequest, context: Context): Login? {
        try {
            val response = SsoServiceAdapter.ssoApi.getUserInfo(request)
            if (response.isSuccessful) {
                Log.d(TAG, "getUseInfo(): Success $response")
                val responseBody = response.body()
                // Users holding the "AGENT" special offer get agents access
                responseBody?.user?.specialOffers?.stream()?.filter {
                    it?.specialOffer == "AGENT"
                }?.findAny()?.ifPresent {
                    Preferences.getInstance().setBooleanPreference("agentsAccess", true)
                }
                // This is the same object as responseBody; it is returned even when the agent
                // check found nothing.
                return response.body()
            } else {
                Log.e(TAG, "getUserInfo(): An error occurred -> $response")
                NewSsoUtil.sendKibanaLogRequest(context, "ERROR", "getUserInfo(): An error occurred -> $response")
                return null
            }
        } catch (e: Exception) {
            // Unlike getLogin and registerUser, thrown exceptions here are reported too, not only
            // non-2xx replies.
            NewSsoUtil.sendKibanaLogRequest(context, "ERROR", "getUserInfo(): (Exception) An error occurred -> $e")
            return null
        }
    }

    /**
     * Takes no Context, so failures here are logged locally but never reported.
     */
    suspend fun getTicket(request: GetTicketRequest): TicketResponse? {
        return try {
            val response = SsoServiceAdapter.ssoApi.getTicket(request)
            if (response.isSuccessful) {
                Log.d(TAG, "getUseInfo(): Success $response")
                response.body()
            } else {
                Log.e(TAG, "getUserInfo(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getIsPairedReceipt(request: GetPairedReceiptRequest): PairedReceiptResponse? {
        return try {
            val response = SsoServiceAdapter.ssoApi.isPairedReceipt(request)
            if (response.isSuccessful) {
                Log.d(TAG, "getIsPairedReceipt(): Success $response")
                response.body()
            } else {
                Log.e(TAG, "getIsPairedReceipt(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null email is passed into the request unchanged. A non-2xx reply gives Result.Error with
     * no message, and an exception gives its message, which can itself be null.
     */
    suspend fun resetPassword(email: String?): Result<Unit> {
        return try {
            val request = ResetPasswordRequest(userMail = email)
            val response = SsoServiceAdapter.ssoApi.resetPassword(request)
            if (response.isSuccessful) {
                Log.d(TAG, "resetPassword(): Success $response")
                Result.Success(Unit)
            } else {
                Log.e(TAG, "resetPassword(): An error occurred -> $response")
                Result.Error()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "", e)
            Result.Error(e.message)
        }
    }

    suspend fun deleteAccount(context: Context): DeleteAccountResponse? {
        return try {
            val headers: MutableMap<String, String> = HashMap()
            val ssoTokenCookie = Utils.getSsoTokenCookie()
            val anonymousId = Preferences.getInstance().deviceAndroidId
            // The sso_token part is added only when the user is logged in and the cookie is
            // neither null nor empty. For example, token "abc" and device id "d1" give
            // "sso_token=abc;anonymousId=d1", while a logged-out user sends just "anonymousId=d1".
            if (Preferences.getInstance().isLoggedIn && !StringUtils.isEmpty(ssoTokenCookie)) {
                headers["Cookie"] = "sso_token=$ssoTokenCookie;anonymousId=$anonymousId"
            } else {
                headers["Cookie"] = "anonymousId=$anonymousId"
            }
            // userType falls back to "" when unset. fullName joins first and last name with one
            // space, so a missing part leaves a leading or trailing space.
            val response = SsoServiceAdapter.ssoApi.deleteAccount(userType = Preferences.getInstance().getStringPreference("userType", ""),
                fullName = Preferences.getInstance().firstName + " " + Preferences.getInstance().lastName, email = Preferences.getInstance().email, ssoId = Preferences.getInstance().userId, requestDescription = context.getString(R.string.delete_account_description), headers = headers)
            if (response.isSuccessful) {
                Log.d(TAG, "deleteAccount(): Success $response")
                response.body()
            } else {
                Log.e(TAG, "deleteAccount(): An error occurred -> $response")
                NewSsoUtil.sendKibanaLogRequest(context, "ERROR", "deleteAccount(): An error occurred -> $response")
                null
            }
        } catch (e: Exception) {
            // Exceptions from building headers, reading Preferences or the call itself all end
            // here as null, with no report sent.
            null
        }
    }

}

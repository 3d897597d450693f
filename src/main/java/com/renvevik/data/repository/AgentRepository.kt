/*
 * Runs the agent calls against remote APIs (ID verification, registration-error notice, SMS
 * request, registration, profile update) and turns each reply into a Result. Each suspend function
 * builds a request, calls an adapter API, logs the outcome, and passes the body to a private
 * toResult overload; the overload is chosen by the body's type. A thrown exception or an
 * unsuccessful HTTP status always gives a bare Result.Error() with no message. requestSms returns
 * a hash string, and registerAgent takes a hash together with an otp, both sent in its login
 * request.
 */
package com.renvevik.data.repository

import android.util.Log
import com.renvevik.controller.Preferences
import com.renvevik.data.remote.AgentAdapter
import com.renvevik.data.remote.SsoServiceAdapter
import com.renvevik.data.remote.dto.AgentLoginRequest
import com.renvevik.data.remote.dto.AgentRegistrationRequest
import com.renvevik.data.remote.dto.AgentUpdateRequest
import com.renvevik.data.remote.dto.LoginResponse
import com.renvevik.data.remote.dto.RemoteResponse
import com.renvevik.data.remote.dto.VerifyAgentResponse
import com.renvevik.objects.Result
import com.renvevik.objects.User
import com.tm.data.remote.dto.SmsRequest
import com.tm.data.remote.dto.SmsResponse

class AgentRepository {

    companion object {
        private val TAG = AgentRepository::class.java.name
    }

    suspend fun verifyAgent(idNumber: String): Result<Boolean> =
        try {
            // with makes the response the receiver, so isSuccessful and body() below refer to it;
            // a null body still reaches toResult, which maps it to an error.
            with(AgentAdapter.verifyApi.verifyAgent(idNumber)) {
                if (isSuccessful) {
                    Log.d(TAG, "verifyAgent: Success $this")
                    this.body().toResult()
                } else {
                    Log.e(TAG, "verifyAgent: An error occurred -> $this")
                    Result.Error()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }

    /**
     * The branch order decides the outcome: statusCode 204 wins first, then an explicit isVerify
     * false beats statusCode 200. So a body with statusCode 200 and isVerify false gives
     * Success(false), while statusCode 500 with isVerify true gives Success(true).
     */
    private fun VerifyAgentResponse?.toResult(): Result<Boolean> =
        when {
            this == null -> Result.Error()
            this.statusCode == 204 -> Result.Success(false)
            this.data?.isVerify == false -> Result.Success(false)
            this.statusCode == 200 -> Result.Success(true)
            this.data?.isVerify == true -> Result.Success(true)
            else -> Result.Error(this.error)
        }

    suspend fun notifyError(
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        id: String,
        birthday: String? = null
    ): Result<Boolean> =
        try {
            // The phone's first three characters become the prefix and the rest the number, e.g.
            // "0521234567" gives "052" and "1234567". A phone shorter than three characters makes
            // substring throw, and the catch below returns Result.Error().
            with(
                SsoServiceAdapter.agentApi.notifyRegistrationError(
                    AgentRegistrationRequest(
                        mobilePrefix = phone.substring(startIndex = 0, endIndex = 3),
                        mobileNumber = phone.substring(startIndex = 3),
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        idNumber = id,
                        birthDate = birthday
                    )
                )
            ) {
                if (isSuccessful) {
                    Log.d(TAG, "notifyError: Success $this")
                    this.body().toResult()
                } else {
                    Log.e(TAG, "notifyError: An error occurred -> $this")
                    Result.Error()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }

    /**
     * Only an explicit success == false fails; a null success counts as success, and an error
     * carries the body's message.
     */
    private fun RemoteResponse?.toResult(): Result<Boolean> =
        if (this == null || success == false) Result.Error(this?.message)
        else Result.Success(true)

    suspend fun requestSms(phone: String): Result<String> =
        try {
            with(
                SsoServiceAdapter.agentApi.requestSms(
                    SmsRequest(phone)
                )
            ) {
                if (isSuccessful) {
                    Log.d(TAG, "requestSms: Success $this")
                    this.body().toResult()
                } else {
                    Log.e(TAG, "requestSms: An error occurred -> $this")
                    Result.Error()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }

    /**
     * A hash that is null or empty is a failure even when success is true or null, so a Success
     * here always holds a non-empty hash.
     */
    private fun SmsResponse?.toResult(): Result<String> =
        if (this == null || success == false || this.hash.isNullOrEmpty()) Result.Error(this?.message)
        else Result.Success(this.hash)

    suspend fun registerAgent(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        phone: String,
        id: String,
        birthday: String?,
        hash: String?,
        otp: String?
    ): Result<User> =
        try {
            // This uses the same three-character prefix split as notifyError, and the anonymous id
            // is read from preferences on each call.
            with(
                SsoServiceAdapter.agentApi.loginNewAgent(
                    AgentLoginRequest(
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        password = password,
                        mobileNumber = phone.substring(startIndex = 3),
                        mobilePrefix = phone.substring(startIndex = 0, endIndex = 3),
                        idNumber = id,
                        birthDate = birthday,
                        hashId = hash,
                        otp = otp,
                        anonymousId = getAdvertisingId()
                    )
                )
            ) {
                if (this.isSuccessful) {
                    Log.d(TAG, "registerAgent: Success $this")
                    this.body().toResult()
                } else {
                    Log.e(TAG, "registerAgent: An error occurred -> $this")
                    Result.Error()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }

    /**
     * Every character that is not a digit is removed, e.g. "a1-b2" becomes "12", so the value sent
     * is digits only or empty.
     */
    private fun getAdvertisingId(): String {
        // Get ad id
        val adId = Preferences.getInstance().getStringPreference("advertisingId")
        // Clear non-numeric chars
        return Regex(pattern = "[^\\d]").replace(input = adId, replacement = "")
    }

    suspend fun updateAgent(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        id: String,
        birthday: String?
    ): Result<User> =
        try {
            // updateAgent sends no phone fields, only the profile fields and the same digit-only
            // advertising id used at registration.
            with(
                SsoServiceAdapter.agentApi.updateAgent(
                    updateRequest = AgentUpdateRequest(
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        password = password,
                        id = id,
                        birthday = birthday,
                        adId = getAdvertisingId()
                    )
                )
            ) {
                if (this.isSuccessful) {
                    Log.d(TAG, "updateAgent: Success $this")
                    this.body().toResult()
                } else {
                    Log.e(TAG, "updateAgent: An error occurred -> $this")
                    Result.Error()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }

    /**
     * A null loginStatus is accepted; only an explicit false or a missing user fails, and the
     * error then carries the first entry of message, if any.
     */
    private fun LoginResponse?.toResult(): Result<User> =
        if (this != null && this.loginStatus != false && this.user != null) Result.Success(this.user)
        else Result.Error(this?.message?.firstOrNull())
}

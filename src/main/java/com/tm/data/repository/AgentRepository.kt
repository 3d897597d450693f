/*
 * Wraps the agent-related remote calls (checking an ID number, reporting a registration error,
 * requesting an SMS, registering and updating an agent) and turns each reply into a Result. Every
 * public suspend method follows the same path: it builds a request, calls one remote API, and on a
 * successful HTTP status passes the possibly null body to the private toResult overload that
 * matches the body's type. A failing status or any thrown exception is logged and becomes
 * Result.Error with no message. registerAgent takes a hash, which is the value requestSms yields
 * on success, along with an otp.
 */
package com.tm.data.repository

import android.util.Log
import com.tm.controller.Preferences
import com.tm.data.remote.ServicesAdapter
import com.tm.data.remote.adapter.AgentAdapter
import com.renvevik.data.remote.dto.AgentLoginRequest
import com.renvevik.data.remote.dto.AgentRegistrationRequest
import com.tm.data.remote.dto.AgentUpdateRequest
import com.renvevik.data.remote.dto.AuthorizedUser
import com.tm.data.remote.dto.LoginResponse
import com.renvevik.data.remote.dto.RemoteResponse
import com.tm.data.remote.dto.SmsRequest
import com.tm.data.remote.dto.SmsResponse
import com.tm.data.remote.dto.VerifyAgentResponse
import com.tm.objects.Result

class AgentRepository {

    suspend fun verifyAgent(idNumber: String): Result<Boolean, String> {
        return try {
            // This call goes through AgentAdapter.verifyApi, while every other call here uses
            // ServicesAdapter.agentApi.
            val response = AgentAdapter.verifyApi.verifyAgent(idNumber)
            if (response.isSuccessful) {
                Log.d(TAG, "verifyAgent: Success $response")
                val body = response.body()
                body.toResult()
            } else {
                Log.e(TAG, "verifyAgent: An error occurred -> $response")
                Result.Error()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }

    /**
     * A null body is an error, while a "not verified" answer is a successful false, so callers can
     * tell a failed call from an unverified agent.
     */
    private fun VerifyAgentResponse?.toResult(): Result<Boolean, String> {
        if (this == null)
            return Result.Error()

        // The negative check runs first, so it wins when fields disagree. For example, statusCode
        // 200 with isVerify false gives Success(false), and statusCode 204 with isVerify true also
        // gives Success(false).
        if (statusCode == 204 || data?.isVerify == false)
            return Result.Success(false)

        // Only when neither a known status nor a verification flag matches does the body's own
        // error text become the Error message.
        return if (statusCode == 200 || data?.isVerify == true)
            Result.Success(true)
        else
            Result.Error(error)
    }

    suspend fun notifyError(
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        id: String,
        birthday: String?=null
    ): Result<Boolean,String> {
        return try {

            // The first three characters of phone fill one field and the rest fill the next. For
            // example, "0501234567" gives "050" and "1234567". A phone shorter than three
            // characters makes substring throw, and the catch below turns that into Result.Error.
            val request = AgentRegistrationRequest(
                phone.substring(0,3),
                phone.substring(3),
                firstName,
                lastName,
                email,
                id,
                birthday
            )

            val response = ServicesAdapter.agentApi.notifyRegistrationError(request)
            if (response.isSuccessful){
                Log.d(TAG, "notifyError: Success $response")
                val body = response.body()
                body.toResult()
            } else {
                Log.e(TAG, "notifyError: An error occurred -> $response")
                Result.Error()
            }

        }catch (e: Exception){
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }

    private fun RemoteResponse?.toResult(): Result<Boolean,String> {
        // A null success flag is treated as success, so only an explicit false or a missing body
        // produces an error.
        return if (this == null || success == false)
            Result.Error(this?.message)
        else
            Result.Success(true)
    }

    suspend fun requestSms(phone: String): Result<String,String> {
        return try {
            val request = SmsRequest(phone)
            val response = ServicesAdapter.agentApi.requestSms(request)
            if (response.isSuccessful){
                Log.d(TAG, "requestSms: Success $response")
                val body = response.body()
                body.toResult()
            } else {
                Log.e(TAG, "requestSms: An error occurred -> $response")
                Result.Error()
            }
        } catch (e: Exception){
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }

    private fun SmsResponse?.toResult(): Result<String,String>  {
        // A reply marked successful still fails here if it carries no hash.
        if (this == null || success == false || hash.isNullOrEmpty())
            return Result.Error(this?.message)
        // The check above has already ruled out a null or empty hash on this path.
        return Result.Success(hash!!)
    }

    suspend fun registerAgent(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        phone: String,
        id: String,
        birthday: String,
        hash: String,
        otp: String
    ): Result<AuthorizedUser,String> {
        return try {

            // Here the part after the first three characters comes before the three-character
            // prefix. Constructor arguments are positional, so this order has to match
            // AgentLoginRequest's parameter order.
            val request =
                AgentLoginRequest(
                    getAdvertisingId(),
                    birthday,
                    email,
                    firstName,
                    hash,
                    id,
                    lastName,
                    phone.substring(3),
                    phone.substring(0, 3),
                    otp,
                    password
                )

            val response = ServicesAdapter.agentApi.loginNewAgent(request)
            if (response.isSuccessful){
                Log.d(TAG, "registerAgent: Success $response")
                val body = response.body()
                body.toResult()
            } else {
                Log.e(TAG, "registerAgent: An error occurred -> $response")
                Result.Error()
            }
        }catch (e: Exception){
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }

    // Stored advertising id with every non-digit character removed
    private fun getAdvertisingId(): String {
        return Preferences.getInstance().getStringPreference("advertisingId").replace("[^\\d]".toRegex(),"")
    }

    suspend fun updateAgent(firstName: String,
                            lastName: String,
                            email: String,
                            password: String,
                            id: String,
                            birthday: String): Result<AuthorizedUser, String> {
        return try {
            // The advertising id is read from preferences when each request is built, not cached.
            val request =
                AgentUpdateRequest(
                    getAdvertisingId(),
                    birthday,
                    email,
                    firstName,
                    id,
                    lastName,
                    password
                )

            val response = ServicesAdapter.agentApi.updateAgent(request)
            if (response.isSuccessful){
                Log.d(TAG, "updateAgent: Success $response")
                val body = response.body()
                body.toResult()
            } else {
                Log.e(TAG, "updateAgent: An error occurred -> $response")
                Result.Error()
            }
        }catch (e: Exception){
            Log.e(TAG, e.message, e)
            Result.Error()
        }
    }

    /**
     * A null loginStatus counts as success. A missing user fails even when loginStatus is true.
     */
    private fun LoginResponse?.toResult(): Result<AuthorizedUser,String>  {
        val user = this?.user
        if (this == null || loginStatus == false|| user == null)
            // Only the first entry of message is reported, and an empty or missing message gives
            // an Error with a null message.
            return Result.Error(this?.message?.firstOrNull())
        return Result.Success(user)
    }

    companion object {
        /**
         * The fully qualified class name is used as the log tag for every log call here.
         */
        private val TAG = AgentRepository::class.java.name
    }
}

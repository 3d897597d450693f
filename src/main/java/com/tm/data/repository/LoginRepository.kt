/*
 * Wraps the login service calls used during sign-in: looking a user up by email or id, password
 * and SMS logins, SMS requests, phone confirmation and password reset. Each suspend method builds
 * a request DTO, calls ServicesAdapter.loginApi, and turns the response into the body, null, or a
 * Result. On an HTTP error, every method except getUserInfoById logs it and reports the error body
 * through LoginActivity.sendBiAction. Exceptions are only logged. Both login calls attach the
 * advertising id stored in Preferences, and confirmPhone attaches an encoded parameter string
 * built from the email and phone.
 */
package com.tm.data.repository

import android.content.Context
import android.util.Base64
import android.util.Log
import com.evmevex.R
import com.tm.activities.LoginActivity
import com.tm.controller.Preferences
import com.tm.data.remote.ServicesAdapter
import com.tm.data.remote.dto.ConfirmationParams
import com.tm.data.remote.dto.LoginRequest
import com.tm.data.remote.dto.LoginResponse
import com.tm.data.remote.dto.PhoneConfirmationRequest
import com.tm.data.remote.dto.PhoneConfirmationResponse
import com.renvevik.data.remote.dto.RemoteResponse
import com.tm.data.remote.dto.ResetPasswordRequest
import com.tm.data.remote.dto.SmsLoginRequest
import com.tm.data.remote.dto.SmsRequest
import com.tm.data.remote.dto.SmsResponse
import com.tm.data.remote.dto.TemplateParams
import com.tm.data.remote.dto.UserIdInfo
import com.tm.data.remote.dto.UserIdInfoRequest
import com.tm.data.remote.dto.UserIdInfoResponse
import com.tm.data.remote.dto.UserInfo
import com.tm.data.remote.dto.UserInfoRequest
import com.tm.data.remote.dto.UserInfoResponse
import com.tm.data.remote.dto.Variables
import com.tm.objects.Result
import java.net.URLEncoder

/**
 * Keeps only the Context, which is used for string resources and BI reporting, so the methods
 * share no mutable state and can be called in any order.
 */
class LoginRepository(val context: Context) {

    /**
     * The query text and operation name come from string resources, so this request is
     * GraphQL-shaped. Returns the body's data on success, and null on an HTTP error, a missing
     * body or any exception.
     */
    suspend fun getUserInfoByEmail(email: String): UserInfo? {
        try {
            val response = ServicesAdapter.loginApi.getUserByEmail(
                UserInfoRequest(
                    query = context.getString(R.string.graphql_pre_login_query),
                    variables = Variables(email = email),
                    operationName = context.getString(R.string.graphql_pre_login_operation)
                )
            )
            if (response.isSuccessful) {
                Log.d(TAG, "getUserInfoByEmail(): Success $response")
                return response.body()?.data
            } else {
                Log.e(TAG, "getUserInfoByEmail(): An error occurred -> $response")
                LoginActivity.sendBiAction(context, error = response.errorBody()?.toString())
            }

        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
        return null
    }

    /**
     * A successful call with a body gives Result.Success holding the body's user, which may itself
     * be null. An HTTP error, a missing body or an exception gives Result.Error with no message,
     * and this method sends no BI action.
     */
    suspend fun getUserInfoById(id: String): Result<UserIdInfo?, String> {
        try {
            val response = ServicesAdapter.loginApi.getUserById(UserIdInfoRequest(
                userId = id
            ))
            return if (response.isSuccessful) {
                Log.d(TAG, "getUserInfoById(): Success $response")
                response.body().toResult()
            } else {
                Log.e(TAG, "getUserInfoById(): An error occurred -> $response")
                Result.Error()
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
        return Result.Error()
    }

    /**
     * Overload for the user-id response. Kotlin chooses between it and the RemoteResponse overload
     * by the receiver's type.
     */
    private fun UserIdInfoResponse?.toResult(): Result<UserIdInfo?, String> {
        return if (this == null) Result.Error()
            else Result.Success(this.user)
    }

    /**
     * Returns the login body, or null for an HTTP error, an empty body or an exception, so callers
     * cannot tell these cases apart.
     */
    suspend fun loginByPassword(email: String, password: String): LoginResponse? {
        try {
            val response = ServicesAdapter.loginApi.loginByPassword(LoginRequest(
                userName = email,
                password = password,
                anonymousId = getAdvertisingId()
            ))
            if (response.isSuccessful) {
                Log.d(TAG, "loginByPassword(): Success $response")
                return response.body()
            } else {
                Log.e(TAG, "loginByPassword(): An error occurred -> $response")
                LoginActivity.sendBiAction(context, error = response.errorBody()?.toString())
            }

        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
        return null
    }

    /**
     * The email is sent as the request's typeId. This method returns null on failure in the same
     * way as the other nullable calls.
     */
    suspend fun requestSms(email: String): SmsResponse? {
        try {
            val response = ServicesAdapter.loginApi.requestSms(SmsRequest(
                typeId = email
            ))
            if (response.isSuccessful) {
                Log.d(TAG, "requestSms(): Success $response")
                return response.body()
            } else {
                Log.e(TAG, "requestSms(): An error occurred -> $response")
                LoginActivity.sendBiAction(context, error = response.errorBody()?.toString())
            }

        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
        return null
    }

    /**
     * The email and phone go into both the confirmation params and the template params, and the
     * template params also get the encoded string from generateParameterString.
     */
    suspend fun confirmPhone(email: String, phone: String): PhoneConfirmationResponse? {
        try {
            val response = ServicesAdapter.loginApi.confirmPhone(PhoneConfirmationRequest(
                confirmationParams = ConfirmationParams(
                    email = email,
                    phone = phone
                ),
                templateParams = TemplateParams(
                    paramsString = generateParameterString(email, phone),
                    userMobile = phone,
                    email = email
                )
            ))
            if (response.isSuccessful) {
                Log.d(TAG, "confirmPhone(): Success $response")
                return response.body()
            } else {
                Log.e(TAG, "confirmPhone(): An error occurred -> $response")
                LoginActivity.sendBiAction(context, error = response.errorBody()?.toString())
            }

        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
        return null
    }

    /**
     * The hash parameter is sent as the request id and the code as the otp, together with the
     * stripped advertising id.
     */
    suspend fun loginBySms(email: String, hash: String, code: String): LoginResponse? {
        try {
            val response = ServicesAdapter.loginApi.loginBySms(SmsLoginRequest(
                email = email,
                anonymousId = getAdvertisingId(),
                id = hash,
                otp = code
            ))
            if (response.isSuccessful) {
                Log.d(TAG, "loginBySms(): Success $response")
                return response.body()
            } else {
                Log.e(TAG, "loginBySms(): An error occurred -> $response")
                LoginActivity.sendBiAction(context, error = response.errorBody()?.toString())
            }

        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
        return null
    }

    /**
     * An HTTP error gives Result.Error with no message, while an exception gives Result.Error
     * carrying the exception's message. A successful response is judged by the RemoteResponse
     * overload of toResult.
     */
    suspend fun resetPassword(email: String): Result<Boolean, String> {
        try {
            val response = ServicesAdapter.loginApi.resetPassword(
                ResetPasswordRequest(email = email)
            )
            return if (response.isSuccessful) {
                Log.d(TAG, "resetPassword(): Success $response")
                response.body().toResult()
            } else {
                Log.e(TAG, "resetPassword(): An error occurred -> $response")
                LoginActivity.sendBiAction(context, error = response.errorBody()?.toString())
                Result.Error()
            }

        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
            return Result.Error(ex.message)
        }
    }

    // Stored advertising id (empty when none is stored) with every non-digit character stripped
    private fun getAdvertisingId(): String {
        return Preferences.getInstance().getStringPreference("advertisingId", "").replace("[^\\d]".toRegex(), "")
    }

    /**
     * Builds a JSON object with the email, the phone and an empty prefix. It Base64-encodes the
     * UTF-8 bytes on one line, then URL-encodes the result so that characters such as '+', '/' and
     * '=' survive as a query value. For example, Base64 "ab+/=" becomes "ab%2B%2F%3D".
     */
    private fun generateParameterString(email: String, phone: String): String {
        val params = """{"email":"$email","phone":"$phone","prefix":""}"""
        val base64 = URLEncoder.encode(Base64.encodeToString(params.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "UTF-8")
        return "params=$base64&type=phoneEmailConnect&appValidation=success"
    }

    /**
     * Gives Success(true) only when a body exists, its status is not "error" and its success flag
     * is not false. A null success flag counts as success. Errors carry the body's message, or
     * null when there is no body.
     */
    private fun RemoteResponse?.toResult(): Result<Boolean, String> {
        return if (this == null || status == "error" || success == false) {
            Result.Error(this?.message)
        } else {
            Result.Success(true)
        }
    }

    companion object {
        /**
         * The fully qualified class name, used as the log tag for every Log call here.
         */
        private val TAG = LoginRepository::class.java.name
    }
}

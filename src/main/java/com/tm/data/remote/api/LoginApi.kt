/*
 * Declares the SSO login, OTP, password-reset, phone-confirmation and user-lookup POST calls. Each
 * returns a Response, so the caller reads the status and error body itself.
 */
package com.tm.data.remote.api

import com.tm.data.remote.dto.LoginRequest
import com.tm.data.remote.dto.LoginResponse
import com.tm.data.remote.dto.PhoneConfirmationRequest
import com.tm.data.remote.dto.PhoneConfirmationResponse
import com.renvevik.data.remote.dto.RemoteResponse
import com.tm.data.remote.dto.ResetPasswordRequest
import com.tm.data.remote.dto.SmsLoginRequest
import com.tm.data.remote.dto.SmsRequest
import com.tm.data.remote.dto.SmsResponse
import com.tm.data.remote.dto.UserIdInfoRequest
import com.tm.data.remote.dto.UserIdInfoResponse
import com.tm.data.remote.dto.UserInfoRequest
import com.tm.data.remote.dto.UserInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    /**
     * Both login variants return LoginResponse and differ only in request body and path.
     */
    @POST("/ms-sso/loginWMobile")
    suspend fun loginBySms(
        @Body request: SmsLoginRequest
    ): Response<LoginResponse>
    @POST("/ms-sso/extendedLogin")
    suspend fun loginByPassword(
        @Body request: LoginRequest
    ): Response<LoginResponse>

    /**
     * Shares its name and body type with AgentApi.requestSms but targets the by-mail generation
     * path.
     */
    @POST("/ms-otp/generateByMail")
    suspend fun requestSms(
        @Body request: SmsRequest
    ):Response<SmsResponse>

    @POST("/htz-function/sendEmailForConfirmation")
    suspend fun confirmPhone(
        @Body request: PhoneConfirmationRequest
    ):Response<PhoneConfirmationResponse>
    @POST("/ms-sso/resetPassword")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest
    ): Response<RemoteResponse>

    /**
     * The fixed query string getUserByMail, which has no value, is sent on every call alongside
     * the JSON body.
     */
    @POST("/user-info/graphql?getUserByMail")
    suspend fun getUserByEmail(
        @Body request: UserInfoRequest
    ): Response<UserInfoResponse>
    /**
     * Looks up a user by id through the SSO service, not the user-info path used above.
     */
    @POST("/ms-sso/getUserInfo")
    suspend fun getUserById(
        @Body request: UserIdInfoRequest
    ): Response<UserIdInfoResponse>
}

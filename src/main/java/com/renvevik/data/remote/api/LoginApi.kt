/*
 * Declares the user account calls: lookup by email, registration, password and mobile login,
 * password reset, confirmation email, profile update, OTP request and account deletion. Each
 * method is a Retrofit suspend function that returns the raw Response. HTTP failures show up
 * through isSuccessful, while network errors still throw. Most POSTs also set an explicit JSON
 * Content-Type header.
 */
package com.renvevik.data.remote.api

import com.renvevik.data.model.DeleteAccountResponse
import com.renvevik.data.model.ExtendedLoginRequest
import com.renvevik.data.model.ExtendedLoginResponse
import com.renvevik.data.model.LoginWMobileRequest
import com.renvevik.data.model.LoginWithSmsOtpRequest
import com.renvevik.data.model.LoginWithSmsOtpResponse
import com.renvevik.data.model.PhoneConfirmationRequest
import com.renvevik.data.model.PhoneConfirmationResponse
import com.renvevik.data.model.RegisterUserRequest
import com.renvevik.data.model.RegisterUserResponse
import com.renvevik.data.model.ResetPasswordRequest
import com.renvevik.data.model.ResetPasswordResponse
import com.renvevik.data.model.UpdateUserDataRequest
import com.renvevik.data.model.UpdateUserDataResponse
import com.renvevik.data.model.UserDataWrapper
import com.renvevik.data.model.UserInfoGraphqlRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApi {

    /**
     * The query marker written in the path is sent unchanged on every call, together with the
     * GraphQL request body.
     */
    @POST("user-info/graphql?getUserByMail")
    suspend fun getUserByEmail(@Body query: UserInfoGraphqlRequest): Response<UserDataWrapper>

    /**
     * The trailing slash is part of the path, so removing it changes the URL that is requested.
     */
    @POST("ms-sso/register/")
    @Headers("Content-Type: application/json")
    suspend fun registerUser(@Body request: RegisterUserRequest): Response<RegisterUserResponse>

    @POST("ms-sso/extendedLogin")
    @Headers("Content-Type: application/json")
    suspend fun login(@Body extendedLoginRequest: ExtendedLoginRequest): Response<ExtendedLoginResponse>

    /**
     * This call shares ExtendedLoginResponse with login, so both login flows can feed the same
     * result handling.
     */
    @POST("ms-sso/loginWMobile")
    @Headers("Content-Type: application/json")
    suspend fun loginWithSms(@Body loginWMobileRequest: LoginWMobileRequest): Response<ExtendedLoginResponse>

    @POST("ms-sso/resetPassword")
    @Headers("Content-Type: application/json")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<ResetPasswordResponse>

    @POST("htz-function/sendEmailForConfirmation")
    @Headers("Content-Type: application/json")
    suspend fun phoneConfirmation(@Body request: PhoneConfirmationRequest): Response<PhoneConfirmationResponse>

    @POST("ms-sso/updateUserData")
    @Headers("Content-Type: application/json")
    suspend fun updateUserData(@Body loginWMobileRequest: UpdateUserDataRequest): Response<UpdateUserDataResponse>

    /**
     * Deletion is sent as a GET whose fields all travel as URL-encoded query parameters. Callers
     * must pass userType, fullName, email, ssoId, requestDescription and headers. Any other
     * argument left out sends the fixed default shown.
     */
    @GET("customer-service/addInternetCall/")
    suspend fun deleteAccount(
        @Query("site") site: String = "10",
        @Query("userType") userType: String,
        @Query("sent") sent: String = "true",
        @Query("productId") productId: String = "273",
        @Query("fullname") fullName: String,
        @Query("email") email: String,
        @Query("ssoid") ssoId: String,
        @Query("reasonId") reasonId: String = "17",
        @Query("subReasonId") subReasonId: String = "149",
        @Query("requestDescription") requestDescription: String,
        @HeaderMap headers: Map<String, String>
    ): Response<DeleteAccountResponse>

    /**
     * The path generates the OTP by mail, and the response type is separate from the login
     * responses.
     */
    @POST("ms-otp/generateByMail")
    @Headers("Content-Type: application/json")
    suspend fun loginWithSmsRequestOtp(@Body loginWithSmsOtpRequest: LoginWithSmsOtpRequest): Response<LoginWithSmsOtpResponse>

}

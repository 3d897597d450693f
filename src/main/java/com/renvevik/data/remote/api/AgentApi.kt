/*
 * Declares the agent calls: generating an OTP SMS, logging in and saving an agent, updating an
 * agent, and sending an error report for a registration request. Each is a suspend POST with a
 * JSON body that returns Retrofit's raw Response, so callers must check isSuccessful for HTTP
 * errors.
 */
package com.renvevik.data.remote.api

import com.renvevik.data.remote.dto.AgentLoginRequest
import com.renvevik.data.remote.dto.AgentRegistrationRequest
import com.renvevik.data.remote.dto.AgentUpdateRequest
import com.renvevik.data.remote.dto.LoginResponse
import com.renvevik.data.remote.dto.RemoteResponse
import com.tm.data.remote.dto.SmsRequest
import com.tm.data.remote.dto.SmsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AgentApi {

    @POST("ms-otp/generate")
    suspend fun requestSms(
        @Body request: SmsRequest
    ): Response<SmsResponse>

    /**
     * loginNewAgent and updateAgent both return LoginResponse, so one parser can handle either
     * result.
     */
    @POST("ms-sso/loginAndSaveAgent")
    suspend fun loginNewAgent(@Body request: AgentLoginRequest): Response<LoginResponse>

    @POST("ms-sso/updateAgent")
    suspend fun updateAgent(@Body updateRequest: AgentUpdateRequest): Response<LoginResponse>

    @POST("ms-sso/sendMailErrorForAgent")
    suspend fun notifyRegistrationError(@Body request: AgentRegistrationRequest): Response<RemoteResponse>

}

/*
 * Declares suspend POST endpoints for agent login, OTP generation, registration-error mail and
 * agent update. Because each returns Response, HTTP error statuses come back for the caller to
 * check instead of being thrown.
 */
package com.tm.data.remote.api

import com.renvevik.data.remote.dto.AgentLoginRequest
import com.renvevik.data.remote.dto.AgentRegistrationRequest
import com.tm.data.remote.dto.AgentUpdateRequest
import com.tm.data.remote.dto.LoginResponse
import com.renvevik.data.remote.dto.RemoteResponse
import com.tm.data.remote.dto.SmsRequest
import com.tm.data.remote.dto.SmsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AgentApi {

    @POST("/ms-sso/loginAndSaveAgent")
    suspend fun loginNewAgent(
        @Body request: AgentLoginRequest
    ): Response<LoginResponse>

    /**
     * Uses the same SmsRequest body as LoginApi.requestSms, but posts it to /ms-otp/generate
     * instead of the by-mail path.
     */
    @POST("/ms-otp/generate")
    suspend fun requestSms(
        @Body request: SmsRequest
    ): Response<SmsResponse>

    @POST("/ms-sso/sendMailErrorForAgent")
    suspend fun notifyRegistrationError(
        @Body request: AgentRegistrationRequest
    ): Response<RemoteResponse>

    @POST("/ms-sso/updateAgent")
    suspend fun updateAgent(
        @Body request: AgentUpdateRequest
    ): Response<LoginResponse>
}

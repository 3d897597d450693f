/*
 * Verifies an agent by sending the given idNumber as the brokerid query parameter and returns the
 * raw Response.
 */
package com.tm.data.remote.api

import com.tm.data.remote.dto.VerifyAgentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VerifyAgentApi {
    @GET("/Sabres-AgentsServices/api/v1/Agent")
    suspend fun verifyAgent(
        @Query("brokerid") idNumber: String
    ): Response<VerifyAgentResponse>
}

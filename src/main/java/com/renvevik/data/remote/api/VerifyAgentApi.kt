/*
 * Declares a single GET that checks an agent by broker id.
 */
package com.renvevik.data.remote.api

import com.renvevik.data.remote.dto.VerifyAgentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VerifyAgentApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root.
     */
    @GET("/Sabres-AgentsServices/api/v1/Agent")
    suspend fun verifyAgent(@Query("brokerid") idNumber: String): Response<VerifyAgentResponse>
}

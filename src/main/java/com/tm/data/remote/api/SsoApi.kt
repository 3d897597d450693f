package com.tm.data.remote.api

import com.tm.data.remote.dto.DeleteAccountResponse
import com.tm.data.remote.dto.PairedReceiptRequest
import com.tm.data.remote.dto.PairedReceiptResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Fixed query values have defaults, so callers pass only the user fields and the cookie map. A
 * null query value is left out of the url.
 */
interface SsoApi {

    /**
     * A path starting with a slash replaces any path in the base url and is resolved from the host
     * root.
     */
    @POST("/ms-sso/isPairedReceipt/")
    @Headers("Content-Type: application/json")
    suspend fun isPairedReceipt(@Body request: PairedReceiptRequest): Response<PairedReceiptResponse>

    /**
     * Files the deletion request with customer service; the sso token goes in the Cookie header.
     */
    @GET("/customer-service/addInternetCall/")
    suspend fun deleteAccount(
        @Query("site") site: String = "10",
        @Query("userType") userType: String?,
        @Query("sent") sent: String = "true",
        @Query("productId") productId: String = "273",
        @Query("fullname") firstName: String?,
        @Query("email") email: String?,
        @Query("ssoid") userSubscriptionId: String?,
        @Query("reasonId") reasonId: String = "17",
        @Query("subReasonId") subReasonId: String = "149",
        @Query("requestDescription") subject: String?,
        @HeaderMap cookies: Map<String, String?>
    ): Response<DeleteAccountResponse>
}

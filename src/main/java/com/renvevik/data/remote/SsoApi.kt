/*
 * Retrofit contract for the sign-in service: login, registration, tickets, receipt pairing, user
 * lookup, password reset and account deletion. SsoServiceAdapter builds it on its shared Retrofit,
 * so these relative paths resolve under the "api-gateway/v1/" base URL. Login is the reply type
 * for getLogin, getUserInfo and registerUser, so all three are decoded by the Login deserializer
 * that SsoServiceAdapter registers on its Gson. Every call is a suspend function that returns the
 * raw Response, so callers must check the HTTP status and a possibly null body themselves.
 */
package com.renvevik.data.remote

import com.renvevik.data.model.DeleteAccountResponse
import com.renvevik.data.model.GetPairedReceiptRequest
import com.renvevik.data.model.GetTicketRequest
import com.renvevik.data.model.LoginRequest
import com.renvevik.data.model.PairedReceiptResponse
import com.renvevik.data.model.RegisterRequest
import com.renvevik.data.model.UserInfoRequest
import com.renvevik.data.remote.dto.RemoteResponse
import com.renvevik.data.remote.dto.ResetPasswordRequest
import com.renvevik.data.remote.dto.UserInfoQueryRequest
import com.renvevik.objects.Login
import com.renvevik.objects.TicketResponse
import com.renvevik.objects.UserInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SsoApi {

    @POST("ms-sso/extendedLogin/")
    @Headers("Content-Type: application/json")
    suspend fun getLogin(@Body request: LoginRequest): Response<Login>

    /**
     * Deletion is sent as a GET with every value in the query string; site, sent, productId,
     * reasonId and subReasonId fall back to fixed defaults unless the caller passes them, while
     * the headers come entirely from the caller.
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

    @POST("ms-sso/getTicket/")
    @Headers("Content-Type: application/json")
    suspend fun getTicket(@Body request: GetTicketRequest): Response<TicketResponse>

    @POST("ms-sso/isPairedReceipt/")
    @Headers("Content-Type: application/json")
    suspend fun isPairedReceipt(@Body request: GetPairedReceiptRequest): Response<PairedReceiptResponse>

    @POST("user-info/graphql?getUserByMail")
    suspend fun getUserByEmail(
        @Body request: UserInfoQueryRequest
    ): Response<UserInfoResponse>

    @POST("ms-sso/getUserInfo/")
    @Headers("Content-Type: application/json")
    suspend fun getUserInfo(@Body request: UserInfoRequest): Response<Login>

    /**
     * Unlike the other "ms-sso" paths, this one has no trailing slash and no explicit Content-Type
     * header.
     */
    @POST("ms-sso/resetPassword")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<RemoteResponse>

    @POST("ms-sso/register/")
    @Headers("Content-Type: application/json")
    suspend fun registerUser(@Body request: RegisterRequest): Response<Login>
}

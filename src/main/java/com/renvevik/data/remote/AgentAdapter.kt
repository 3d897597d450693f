/*
 * Builds one Retrofit client for VerifyAgentApi that decodes with kotlinx.serialization and logs
 * through OkHttp only in stage mode. The builder, Json settings and media type all feed a single
 * retrofit() call, whose result backs verifyApi.
 */
package com.renvevik.data.remote

import com.renvevik.data.remote.api.VerifyAgentApi
import com.renvevik.util.Utils
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object AgentAdapter {

    private const val BASE_URL = "https://verify.partner.example"
    private val okHttp = OkHttpClient.Builder()
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                // BODY logs full request and response bodies, including headers, for every call
                // made through this client, in stage mode only.
                level = if (Utils.isStageMode()) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            }
        )

    /**
     * ignoreUnknownKeys lets responses carry fields the models lack, and encodeDefaults writes
     * properties left at their defaults into request bodies.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }
    private val contentType = "application/json".toMediaType()

    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(
            json.asConverterFactory(contentType)
        )
        .client(okHttp.build())
        .build()

    /**
     * Declared last because object properties initialize top to bottom, and retrofit() reads
     * okHttp, json and contentType.
     */
    val verifyApi: VerifyAgentApi = retrofit().create(VerifyAgentApi::class.java)
}

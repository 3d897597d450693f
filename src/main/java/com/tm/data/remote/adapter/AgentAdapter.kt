package com.tm.data.remote.adapter

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.tm.data.remote.api.VerifyAgentApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The agents' register, which tells whether an id number belongs to a licensed agent.
 */
object AgentAdapter {
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Its own host and client, built once when the object is first used. Unknown fields in replies
     * are skipped.
     */
    val verifyApi: VerifyAgentApi = Retrofit.Builder()
        .baseUrl("https://verify.partner.example")
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .client(OkHttpClient.Builder().build())
        .build()
        .create(VerifyAgentApi::class.java)
}

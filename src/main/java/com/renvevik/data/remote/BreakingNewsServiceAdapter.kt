/*
 * Builds a shared Retrofit instance whose BreakingNewsApi decodes JSON with kotlinx.serialization.
 */
package com.renvevik.data.remote

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object BreakingNewsServiceAdapter {

    private val okHttp = OkHttpClient.Builder()

    private val json = Json {
        // Fields the model lacks are skipped rather than failing decoding.
        ignoreUnknownKeys = true
        isLenient = true
    }

    private val contentType = "application/json".toMediaType()

    /**
     * Must stay below json and contentType, because object properties initialize in order and
     * retrofit() reads them.
     */
    val breakingNewsApi: BreakingNewsApi = retrofit().create(BreakingNewsApi::class.java)

    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl("https://www.newsportal.example")
        .addConverterFactory(json.asConverterFactory(contentType))
        .client(okHttp.build())
        .build()
}

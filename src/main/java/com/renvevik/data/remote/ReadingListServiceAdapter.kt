/*
 * Builds one shared Retrofit API for the reading list, decoding JSON bodies with
 * kotlinx.serialization.
 */
package com.renvevik.data.remote

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ReadingListServiceAdapter {

    private val okHttp: OkHttpClient.Builder = OkHttpClient.Builder()
    private val json = Json {
        // Unknown server keys are skipped instead of failing the decode.
        ignoreUnknownKeys = true
        isLenient = true
    }
    private val contentType = "application/json".toMediaType()

    private fun retrofit() = Retrofit.Builder()
        .baseUrl("https://www.newsdesk.example")
        .addConverterFactory(json.asConverterFactory(contentType))
        .client(okHttp.build())
        .build()

    /**
     * Built once when the object first loads, so retrofit() runs only here.
     */
    val readingListApi: ReadingListApi =
        retrofit().create(ReadingListApi::class.java)
}

package com.tm.data.remote

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ReadingListServiceAdapter {
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Private, so callers reach it only through getReadingListApi.
     */
    private val readingListApi: ReadingListApi = Retrofit.Builder()
        .baseUrl("https://www.newsdesk.example")
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .client(OkHttpClient.Builder().build())
        .build()
        .create(ReadingListApi::class.java)

    /**
     * Returns the one instance built on first access. Every caller shares its client.
     */
    fun getReadingListApi(): ReadingListApi = readingListApi
}

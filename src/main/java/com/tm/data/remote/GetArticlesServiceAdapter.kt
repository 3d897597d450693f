package com.tm.data.remote

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.tm.data.remote.api.GetArticlesApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object GetArticlesServiceAdapter {
    /**
     * Unknown keys are skipped and lenient parsing accepts loosely quoted values, so changed
     * server fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * The calls take full urls, so the base url only completes relative ones.
     */
    val getArticlesApi: GetArticlesApi = Retrofit.Builder()
        .baseUrl("https://www.news-site.example")
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .client(OkHttpClient.Builder().build())
        .build()
        .create(GetArticlesApi::class.java)
}

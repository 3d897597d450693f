package com.tm.data.remote

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.tm.util.Utils
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The host is chosen once, when the object is first used; stage mode switched later has no effect.
 */
object AuthorServiceAdapter {
    private val json = Json {
        ignoreUnknownKeys = true
        // Unknown keys are skipped and lenient parsing accepts loosely quoted values, so added
        // server fields still decode.
        isLenient = true
    }

    /**
     * Built once on first access, with a single client shared by every call.
     */
    val authorApi: AuthorApi = Retrofit.Builder()
        .baseUrl(if (Utils.isStageMode()) "https://react-stage.news-portal.example" else "https://www.news-portal.example")
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .client(OkHttpClient.Builder().build())
        .build()
        .create(AuthorApi::class.java)
}

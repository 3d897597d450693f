package com.tm.data.remote

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.tm.data.remote.api.AgentApi
import com.tm.data.remote.api.LoginApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * The login and agent services, both under the services host; their paths are absolute. Built
 * once on first access.
 */
object ServicesAdapter {
    /**
     * This holds a builder. build() is called once, when retrofit is created below.
     */
    private val okHttp = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
        // Only request lines and status codes: bodies carry passwords and codes.
        level = HttpLoggingInterceptor.Level.BASIC
    })

    /**
     * Unknown response fields are skipped; defaults such as site are written into requests.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }

    /**
     * Both APIs share this Retrofit and one OkHttp client, so they use the same host, logging and
     * connection pool.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://services.news-site.example")
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .client(okHttp.build())
        .build()

    val loginApi: LoginApi = retrofit.create(LoginApi::class.java)
    val agentApi: AgentApi = retrofit.create(AgentApi::class.java)
}

/*
 * Builds a single Retrofit client against the production host. JSON is decoded with kotlinx
 * serialization, which skips unknown keys and accepts lenient input.
 */
package com.renvevik.data.remote

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object GetArticlesServiceAdapter {
    private val okHttp = OkHttpClient.Builder()
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    private val contentType = "application/json".toMediaType()

    private fun retrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://www.news-site.example")
            .addConverterFactory(json.asConverterFactory(contentType))
            .client(okHttp.build())
            .build()
    }

    /**
     * Runs once, on first access to the object, so one OkHttp client and one converter back every
     * call.
     */
    val getArticlesApi: GetArticlesApi = retrofit().create(GetArticlesApi::class.java)

}

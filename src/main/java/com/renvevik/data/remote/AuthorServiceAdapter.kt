/*
 * Builds the Retrofit client behind AuthorApi, picking the stage or production host once by stage
 * mode. It decodes with a lenient Json that ignores unknown keys. The builder, Json and media type
 * are declared before retrofit because object properties initialize top to bottom.
 */
package com.renvevik.data.remote

import com.renvevik.util.Utils
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object AuthorServiceAdapter {
    /**
     * No interceptors are added, so calls through this client are not logged.
     */
    private val okHttp: OkHttpClient.Builder = OkHttpClient.Builder()
    private val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
    private val contentType = "application/json".toMediaType()

    val retrofit: Retrofit = if (Utils.isStageMode()) retrofitStage() else retrofit()
    val authorApi: AuthorApi = retrofit.create(AuthorApi::class.java)

    /**
     * A host-only base URL is enough because every AuthorApi path starts with a slash.
     */
    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl("https://www.news-portal.example")
        .addConverterFactory(
            json.asConverterFactory(contentType)
        )
        .client(okHttp.build())
        .build()

    private fun retrofitStage(): Retrofit = Retrofit.Builder()
        .baseUrl("https://react-stage.news-portal.example")
        .addConverterFactory(
            json.asConverterFactory(contentType)
        )
        .client(okHttp.build())
        .build()
}

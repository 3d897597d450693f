/*
 * Builds one Retrofit client for the analytics endpoints, choosing the stage or production host
 * once, when the object is first used, and exposes the generated AnalyticsApi.
 */
package com.tm.data.remote

import com.google.gson.GsonBuilder
import com.tm.util.Utils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object AnalyticsServiceAdapter {
    /**
     * BODY level logs full request and response bodies of the analytics calls in stage mode only.
     */
    private val okHttp = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
        level = if (Utils.isStageMode()) HttpLoggingInterceptor.Level.BODY
        else HttpLoggingInterceptor.Level.NONE
    })
    val analyticsApi: AnalyticsApi
    val gson = GsonBuilder().create()
    val retrofit: Retrofit

    /**
     * Kotlin initializes object members in declaration order, so this block runs after okHttp and
     * gson are set; moving it above them would build the converter before gson exists.
     */
    init {
        retrofit = if (Utils.isStageMode()) {
            retrofitStage()
        } else {
            retrofit()
        }
        analyticsApi = retrofit.create(AnalyticsApi::class.java)
    }

    /**
     * Scalars is registered before Gson, so String bodies go out as raw text and only Event bodies
     * pass through Gson.
     */
    private fun retrofit(): Retrofit = Retrofit.Builder().baseUrl("https://services.newsapp.example")
        .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttp.build()).build()

    private fun retrofitStage(): Retrofit = Retrofit.Builder().baseUrl("https://services-q1.newsapp.example")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttp.build()).build()

}

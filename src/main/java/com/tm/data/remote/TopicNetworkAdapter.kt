/*
 * Creates the TopicApi client once, on first access to the object, with a plain Gson converter and
 * a logging OkHttp client.
 */
package com.tm.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tm.data.remote.api.TopicApi
import com.tm.util.Utils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TopicNetworkAdapter {
    val gson: Gson
    val topicApi: TopicApi
    private val okHttp : OkHttpClient.Builder = OkHttpClient.Builder()

    init {
        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        okHttp.addInterceptor(logInterceptor)
        gson = GsonBuilder().create()
        topicApi = retrofit().create(TopicApi::class.java)
    }

    private fun retrofit(): Retrofit =
        Retrofit.Builder()
            .baseUrl(if (Utils.isBrightspot()) "https://www.news-site.example" else "https://www.daily-paper.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttp.build())
            .build()

}

/*
 * Lazily built singleton that exposes TopicApi against the production site host. It uses a plain
 * Gson and an OkHttp client that logs full request and response bodies.
 */
package com.renvevik.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TopicNetworkAdapter {
    private val okHttp = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY } )
    val gson: Gson = GsonBuilder()
        .create()


    /**
     * Each call builds a new client and Retrofit instance, but it is called only once, by the
     * topicApi initializer.
     */
    private fun retrofit() = Retrofit.Builder()
        .baseUrl("https://www.news-site.example")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttp.build())
        .build()

    /**
     * Created while the object initializes, which is why okHttp and gson have to be declared above
     * this line.
     */
    private val topicApi: TopicApi = retrofit().create(TopicApi::class.java)

    fun getTopicApi(): TopicApi {
        return topicApi
    }
}

/*
 * Same arrangement as TopicNetworkAdapter, but pointed at the staging content host, so callers
 * pick one object or the other to choose the environment. Its Gson, client and TopicApi instances
 * are separate from the production adapter's.
 */
package com.renvevik.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TopicNetworkAdapterStage {
    private val okHttp = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY } )
    val gson: Gson = GsonBuilder()
        .create()


    /**
     * The host root has no path, so TopicApi's absolute "/srv/..." paths land directly on it.
     */
    private fun retrofit() = Retrofit.Builder()
        .baseUrl("https://cms-stg.news-site.example")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttp.build())
        .build()

    /**
     * Must stay below okHttp and gson, because building it reads both during object
     * initialization.
     */
    private val topicApi: TopicApi = retrofit().create(TopicApi::class.java)

    fun getTopicApi(): TopicApi {
        return topicApi
    }
}

/*
 * Creates a Retrofit client for the main page data API whose Gson parses MainPageData with its
 * custom deserializer.
 */
package com.tm.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tm.data.remote.api.MainPageDataApi
import com.tm.data.remote.dto.MainPageData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MainPageDataServiceAdapter {
    private val okHttp = OkHttpClient.Builder()

    val gson: Gson
    val mainPageDataApi: MainPageDataApi

    /**
     * gson is assigned before retrofit() runs, because that builder hands gson to the converter
     * factory.
     */
    init {
        gson =
            GsonBuilder().registerTypeAdapter(MainPageData::class.java, MainPageData.MainPageDataDeserializer)
                .create()

        mainPageDataApi = retrofit().create(MainPageDataApi::class.java)
    }

    private fun retrofit() = Retrofit.Builder().baseUrl("https://www.newsapp.example")
        .addConverterFactory(GsonConverterFactory.create(gson)).client(okHttp.build()).build()
}

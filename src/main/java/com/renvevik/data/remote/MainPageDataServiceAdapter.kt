/*
 * Builds one Retrofit client whose Gson converter parses MainPageData through its registered
 * custom deserializer, and exposes the resulting MainPageDataApi.
 */
package com.renvevik.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvevik.objects.MainPageData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MainPageDataServiceAdapter {

    private fun retrofit() = Retrofit.Builder()
        .apply {
            baseUrl("https://www.newsapp.example")
            addConverterFactory(GsonConverterFactory.create(gson))
            client(okHttp.build())
        }.build()

    private val okHttp = OkHttpClient.Builder()

    val gson: Gson =
        GsonBuilder().registerTypeAdapter(MainPageData::class.java, MainPageData.MainPageDataDeserializer).create()

    /**
     * Declared after okHttp and gson because retrofit() reads both during object initialization,
     * so declaring it above them would find them unset.
     */
    val mainPageDataApi: MainPageDataApi = retrofit().create(MainPageDataApi::class.java)

}

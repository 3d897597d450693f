/*
 * Builds one shared Retrofit client for the search endpoint and exposes its SearchApi
 * implementation.
 */
package com.renvevik.data.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SearchServiceAdapter {

    private val okHttp = OkHttpClient.Builder()

    /**
     * okHttp must stay declared above this line, because object properties initialize in order and
     * retrofit() reads it.
     */
    val searchApi: SearchApi = retrofit().create(SearchApi::class.java)

    private fun retrofit() = Retrofit.Builder()
        .baseUrl("https://heyday.io/search/")
        .addConverterFactory(GsonConverterFactory.create(SsoServiceAdapter.gson))
        .client(okHttp.build())
        .build()
}

/*
 * Builds one shared Retrofit SearchApi client, with Gson converting JSON replies, when the object
 * is first used.
 */
package com.tm.data.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SearchServiceAdapter {
    private val okHttp = OkHttpClient.Builder()

    /**
     * Must stay below okHttp, because retrofit() reads that builder while this initializer runs.
     */
    val searchApi: SearchApi = retrofit().create(SearchApi::class.java)

    private fun retrofit() =
        Retrofit.Builder().baseUrl("https://heyday.io/search/")
            .addConverterFactory(GsonConverterFactory.create()).client(
                okHttp.build()
            ).build()
}

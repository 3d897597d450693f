package com.tm.data.remote

import com.tm.data.remote.api.PersonalizationApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The personalization service of the app's own site, where the reading history of its articles is
 * kept.
 */
object ServicesTheMarkerAdapter {
    /**
     * Responses are read with Gson, so field names come from SerializedName, not SerialName. Built
     * once on first access.
     */
    val personalizationApi: PersonalizationApi = Retrofit.Builder()
        .baseUrl("https://services.market-news.example")
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().build())
        .build()
        .create(PersonalizationApi::class.java)
}

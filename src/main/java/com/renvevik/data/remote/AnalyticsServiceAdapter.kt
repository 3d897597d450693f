/*
 * Builds the Retrofit client behind AnalyticsApi, choosing the stage or production gateway by
 * stage mode. String bodies pass through the scalars converter and other bodies through the shared
 * Gson instance. okHttp and gson are declared before retrofit because object properties initialize
 * in order, and analyticsApi comes after it.
 */
package com.renvevik.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvevik.util.Utils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object AnalyticsServiceAdapter {

    private val okHttp = OkHttpClient.Builder()
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                level = if (Utils.isStageMode()) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            }
        )

    val gson: Gson = GsonBuilder().create()

    /**
     * Stage mode is read once, at first access, so changing it later does not switch hosts.
     */
    val retrofit: Retrofit =
        if (Utils.isStageMode()) retrofitStage() else retrofit()
    val analyticsApi: AnalyticsApi = retrofit.create(AnalyticsApi::class.java)


    /**
     * Scalars is registered first so String bodies go out unchanged, since Gson accepts any type
     * and would claim them. The trailing slash makes paths like ds/action resolve under
     * /api-gateway/v1/.
     */
    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl("https://www.news-portal.example/api-gateway/v1/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttp.build())
        .build()

    private fun retrofitStage(): Retrofit = Retrofit.Builder()
        .baseUrl("https://react-stage.news-portal.example/api-gateway/v1/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttp.build())
        .build()


}

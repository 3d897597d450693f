/*
 * Builds one Retrofit client, once per process, whose Gson uses Login.LoginDeserializer, and
 * creates the SSO and personalization endpoint interfaces from it. The init block must assign gson
 * before calling retrofit(), which reads gson. okHttp must be declared above init so that it
 * already exists when the interceptor is added.
 */
package com.tm.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tm.data.remote.api.PersonalizationApi
import com.tm.data.remote.api.SsoApi
import com.tm.objects.Login
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SsoServiceAdapter {
    val gson: Gson
    val retrofit: Retrofit
    @JvmField
    val ssoApi: SsoApi
    @JvmField
    val personalizationApi: PersonalizationApi
    private val okHttp : OkHttpClient.Builder = OkHttpClient.Builder()

    init {
        val logInterceptor = HttpLoggingInterceptor()
        // Only request lines and status codes: bodies and headers carry credentials and session tokens
        logInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        okHttp.addInterceptor(logInterceptor)
        gson =
            GsonBuilder()
            .registerTypeAdapter(Login::class.java, Login.LoginDeserializer)
            .create()
        retrofit = retrofit()
        ssoApi = retrofit.create(SsoApi::class.java)
        personalizationApi = retrofit.create(PersonalizationApi::class.java)
    }

    private fun retrofit(): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://services.news-site.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttp.build())
            .build()

    fun getSsoApi(): SsoApi = ssoApi

    fun getPersonalizationApi(): PersonalizationApi = personalizationApi
}

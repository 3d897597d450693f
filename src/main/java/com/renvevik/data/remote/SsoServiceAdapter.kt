/*
 * Process-wide holder of one Retrofit instance for the sign-in gateway, with SsoApi,
 * PersonalizationApi and AgentApi all created on it. Its properties initialize in declaration
 * order, so okHttp and gson must stay above retrofit, because the builder functions read them
 * while the object is first loaded.
 */
package com.renvevik.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvevik.data.remote.api.AgentApi
import com.renvevik.data.remote.api.PersonalizationApi
import com.renvevik.objects.Login
import com.renvevik.util.Utils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SsoServiceAdapter {

    // Only request lines and status codes are logged: login and register bodies carry credentials
    private val okHttp: OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
        )

    /**
     * Every Login returned by any of the three APIs is decoded through LoginDeserializer rather
     * than Gson's default reflection.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Login::class.java, Login.LoginDeserializer)
        .create()

    /**
     * Utils.isStageMode() is read only once, when the object first loads, so changing the mode
     * later does not switch hosts until the process restarts.
     */
    val retrofit: Retrofit = if (Utils.isStageMode()) retrofitStage() else retrofit()

    val ssoApi: SsoApi = retrofit.create(SsoApi::class.java)

    val personalizationApi: PersonalizationApi = retrofit.create(PersonalizationApi::class.java)

    val agentApi: AgentApi = retrofit.create(AgentApi::class.java)

    /**
     * Only one of the two builders runs, so okHttp.build() produces a single client for this
     * adapter.
     */
    private fun retrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://www.news-site.example/api-gateway/v1/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttp.build())
            .build()
    }

    private fun retrofitStage(): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://react-stage.news-site.example/api-gateway/v1/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttp.build())
            .build()
    }
}

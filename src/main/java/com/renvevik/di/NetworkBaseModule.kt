package com.renvevik.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit set-up the service modules share; each of them only adds its base URL. The
 * builder is new on every injection, so one base URL never leaks into another service.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkBaseModule {

    @Provides
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
}

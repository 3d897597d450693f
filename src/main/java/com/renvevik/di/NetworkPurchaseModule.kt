package com.renvevik.di

import com.renvevik.AppEndpoint
import com.renvevik.data.remote.api.PurchaseApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkPurchaseModule {

    @Provides
    @Singleton
    fun providePurchaseApi(builder: Retrofit.Builder): PurchaseApi =
        builder.baseUrl(AppEndpoint.BASE_PURCHASE_URL).build().create(PurchaseApi::class.java)

    @Provides
    @Singleton
    @Named("stage")
    fun providePurchaseApiStage(builder: Retrofit.Builder): PurchaseApi =
        builder.baseUrl(AppEndpoint.BASE_PURCHASE_STAGE_URL).build().create(PurchaseApi::class.java)
}

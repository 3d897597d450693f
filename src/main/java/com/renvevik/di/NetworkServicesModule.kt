package com.renvevik.di

import com.renvevik.AppEndpoint
import com.renvevik.data.remote.api.LoginApi
import com.renvevik.data.remote.api.SiteUserReadingListApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Named
import javax.inject.Singleton

/**
 * The login and reading-list services; the repositories pick the "stage" one while stage mode is
 * on.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkServicesModule {

    @Provides
    @Singleton
    fun provideLoginApi(builder: Retrofit.Builder): LoginApi =
        builder.baseUrl(AppEndpoint.BASE_SERVICES_URL).build().create(LoginApi::class.java)

    @Provides
    @Singleton
    @Named("stage")
    fun provideLoginApiStage(builder: Retrofit.Builder): LoginApi =
        builder.baseUrl(AppEndpoint.BASE_SERVICES_STAGE_URL).build().create(LoginApi::class.java)

    @Provides
    @Singleton
    fun provideSiteUserReadingListApi(builder: Retrofit.Builder): SiteUserReadingListApi =
        builder.baseUrl(AppEndpoint.SITE_URL).build().create(SiteUserReadingListApi::class.java)

    @Provides
    @Singleton
    @Named("stage")
    fun provideSiteUserReadingListApiStage(builder: Retrofit.Builder): SiteUserReadingListApi =
        builder.baseUrl(AppEndpoint.BASE_URL_STAGE).build().create(SiteUserReadingListApi::class.java)
}

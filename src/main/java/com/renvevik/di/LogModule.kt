package com.renvevik.di

import android.content.Context
import com.renvevik.util.FirebaseAnalyticsUtil
import com.renvevik.util.KibanaUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The log and analytics helpers, one each for the whole app, built on the application context.
 */
@Module
@InstallIn(SingletonComponent::class)
object LogModule {

    @Provides
    @Singleton
    fun provideKibanaUtil(@ApplicationContext appContext: Context): KibanaUtil = KibanaUtil(appContext)

    @Provides
    @Singleton
    fun provideFirebaseAnalyticsUtil(@ApplicationContext appContext: Context): FirebaseAnalyticsUtil =
        FirebaseAnalyticsUtil(appContext)
}

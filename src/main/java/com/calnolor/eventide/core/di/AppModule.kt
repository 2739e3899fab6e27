package com.calnolor.eventide.core.di

import android.content.Context
import com.calnolor.eventide.core.api.WikiMediaApiService
import com.skydoves.sandwich.retrofit.adapters.ApiResponseCallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module
object AppModule {

    /**
     * Retrofit needs the base URL to end with "/" to resolve relative endpoint paths. The call
     * adapter wraps results in ApiResponse, so failures arrive as values, not exceptions. The system
     * property eventide.wikimedia.url points the app at another copy of the feed.
     */
    @Provides
    @Singleton
    fun provideWikiMediaService(
        okHttpClient: OkHttpClient,
    ): WikiMediaApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("eventide.wikimedia.url", "https://api.wikimedia.org/feed/v1/wikipedia/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
        .client(okHttpClient)
        .build()
        .create(WikiMediaApiService::class.java)

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context
    ): OkHttpClient {
        // 5 * 1024 * 1024 = 5,242,880 bytes (5 MiB), computed as Int and widened; it fits without
        // overflow.
        val cacheSize = (5 * 1024 * 1024).toLong()
        val myCache = Cache(context.cacheDir, cacheSize)

        // callTimeout caps the whole call at 40 s, so the per-phase timeouts cannot add up beyond
        // it.
        return OkHttpClient().newBuilder()
            .cache(myCache)
            .callTimeout(40, TimeUnit.SECONDS)
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .build()
    }
}

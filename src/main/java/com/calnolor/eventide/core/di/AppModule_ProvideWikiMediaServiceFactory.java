/*
 * Supplies the WikiMediaApiService by passing an OkHttpClient from its provider to
 * provideWikiMediaService on the AppModule singleton. get() resolves the client and calls the
 * module method every time, so no result is cached here.
 */
package com.calnolor.eventide.core.di;

import com.calnolor.eventide.core.api.WikiMediaApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideWikiMediaServiceFactory implements Factory<WikiMediaApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideWikiMediaServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WikiMediaApiService get() {
    return provideWikiMediaService(okHttpClientProvider.get());
  }

  public static AppModule_ProvideWikiMediaServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideWikiMediaServiceFactory(okHttpClientProvider);
  }

  public static WikiMediaApiService provideWikiMediaService(OkHttpClient okHttpClient) {
    // A null result from the module method is rejected with an exception at this point instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWikiMediaService(okHttpClient));
  }
}

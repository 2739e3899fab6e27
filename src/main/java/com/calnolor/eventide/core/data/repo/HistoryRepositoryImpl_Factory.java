/*
 * Builds HistoryRepositoryImpl objects from a provider of the WikiMediaApiService. get() resolves
 * the service and hands it to newInstance, which calls the constructor.
 */
package com.calnolor.eventide.core.data.repo;

import com.calnolor.eventide.core.api.WikiMediaApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepositoryImpl_Factory implements Factory<HistoryRepositoryImpl> {
  private final Provider<WikiMediaApiService> apiServiceProvider;

  public HistoryRepositoryImpl_Factory(Provider<WikiMediaApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HistoryRepositoryImpl get() {
    // The service is fetched from the provider on every call, and every call yields a new
    // repository object.
    return newInstance(apiServiceProvider.get());
  }

  public static HistoryRepositoryImpl_Factory create(
      Provider<WikiMediaApiService> apiServiceProvider) {
    return new HistoryRepositoryImpl_Factory(apiServiceProvider);
  }

  public static HistoryRepositoryImpl newInstance(WikiMediaApiService apiService) {
    return new HistoryRepositoryImpl(apiService);
  }
}

/*
 * Builds StorageService objects from a Context and a coroutine dispatcher, each taken from its own
 * provider. get() resolves both and passes them to newInstance, which calls the constructor
 * directly. newInstance can also be called with values already in hand, which skips the providers.
 */
package com.calnolor.eventide.core.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StorageService_Factory implements Factory<StorageService> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StorageService_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StorageService get() {
    // Every call creates a new StorageService, and no instance is kept here.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static StorageService_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StorageService_Factory(contextProvider, ioDispatcherProvider);
  }

  public static StorageService newInstance(Context context, CoroutineDispatcher ioDispatcher) {
    return new StorageService(context, ioDispatcher);
  }
}

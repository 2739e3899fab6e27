/*
 * Builds SettingsViewModel objects for Dagger from two stored providers: one for the
 * StorageService and one for the Context. Each get() call pulls one value from each provider and
 * passes them to newInstance, which calls the SettingsViewModel constructor. create() is a static
 * way to wrap the same providers in a new factory.
 */
package com.calnolor.eventide.ui.settings;

import android.content.Context;

import com.calnolor.eventide.core.storage.StorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<StorageService> storageServiceProvider;

  private final Provider<Context> contextProvider;

  public SettingsViewModel_Factory(Provider<StorageService> storageServiceProvider,
      Provider<Context> contextProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are asked on every call, in constructor order (storage first, then context),
    // and a new SettingsViewModel is returned each time.
    return newInstance(storageServiceProvider.get(), contextProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<StorageService> storageServiceProvider, Provider<Context> contextProvider) {
    return new SettingsViewModel_Factory(storageServiceProvider, contextProvider);
  }

  public static SettingsViewModel newInstance(StorageService storageService, Context context) {
    return new SettingsViewModel(storageService, context);
  }
}

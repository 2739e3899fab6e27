/*
 * Builds MainActivityViewModel instances for Dagger: get pulls a UserPreferencesRepo from the
 * stored provider and passes it to the view model's constructor, create wraps a provider in a new
 * factory, and newInstance serves callers that already hold a repository.
 */
package com.calnolor.eventide;

import com.calnolor.eventide.core.data.local.datastore.user.preferences.UserPreferencesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<UserPreferencesRepo> userPreferencesRepoProvider;

  public MainActivityViewModel_Factory(
      Provider<UserPreferencesRepo> userPreferencesRepoProvider) {
    this.userPreferencesRepoProvider = userPreferencesRepoProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The provider is asked again on every call, and newInstance always constructs a fresh view
    // model.
    return newInstance(userPreferencesRepoProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<UserPreferencesRepo> userPreferencesRepoProvider) {
    return new MainActivityViewModel_Factory(userPreferencesRepoProvider);
  }

  public static MainActivityViewModel newInstance(UserPreferencesRepo userPreferencesRepo) {
    return new MainActivityViewModel(userPreferencesRepo);
  }
}

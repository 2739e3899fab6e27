/*
 * Builds UserPreferencesRepoImpl objects for Dagger by chaining providers. get() asks the stored
 * provider for a UserPreferencesDataSource, then hands it to newInstance, which wraps it in a new
 * repository.
 */
package com.calnolor.eventide.core.data.local.datastore.user.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesRepoImpl_Factory implements Factory<UserPreferencesRepoImpl> {
    private final Provider<UserPreferencesDataSource> userPreferencesDataSourceProvider;

    public UserPreferencesRepoImpl_Factory(Provider<UserPreferencesDataSource> userPreferencesDataSourceProvider) {
        this.userPreferencesDataSourceProvider = userPreferencesDataSourceProvider;
    }

    @Override
    public UserPreferencesRepoImpl get() {
        // The provider is queried on every call, so whether repositories share a data source
        // depends on that provider's scoping, not on this factory.
        return newInstance(this.userPreferencesDataSourceProvider.get());
    }

    public static UserPreferencesRepoImpl_Factory create(Provider<UserPreferencesDataSource> userPreferencesDataSourceProvider) {
        return new UserPreferencesRepoImpl_Factory(userPreferencesDataSourceProvider);
    }

    public static UserPreferencesRepoImpl newInstance(UserPreferencesDataSource userPreferencesDataSource) {
        return new UserPreferencesRepoImpl(userPreferencesDataSource);
    }
}

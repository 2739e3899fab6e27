/*
 * Builds UserPreferencesDataSource objects for Dagger. The constructor stores a provider of the
 * preferences DataStore. Each get() pulls a DataStore from that provider and passes it to
 * newInstance, which calls the data source constructor.
 */
package com.calnolor.eventide.core.data.local.datastore.user.preferences;

import androidx.datastore.core.DataStore;

import co.calnolor.moments.core.ProtoUserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesDataSource_Factory implements Factory<UserPreferencesDataSource> {
    private final Provider<DataStore<ProtoUserPreferences>> userPreferencesProvider;

    public UserPreferencesDataSource_Factory(Provider<DataStore<ProtoUserPreferences>> userPreferencesProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
    }

    @Override
    public UserPreferencesDataSource get() {
        return newInstance(this.userPreferencesProvider.get());
    }

    public static UserPreferencesDataSource_Factory create(Provider<DataStore<ProtoUserPreferences>> userPreferencesProvider) {
        return new UserPreferencesDataSource_Factory(userPreferencesProvider);
    }

    /**
     * Lets callers that already hold a DataStore build the data source directly, without going
     * through a provider.
     */
    public static UserPreferencesDataSource newInstance(DataStore<ProtoUserPreferences> userPreferences) {
        return new UserPreferencesDataSource(userPreferences);
    }
}

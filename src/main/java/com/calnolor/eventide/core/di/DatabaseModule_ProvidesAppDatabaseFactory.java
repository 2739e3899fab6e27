/*
 * Supplies the AppDatabase by handing a Context from its provider to providesAppDatabase on the
 * DatabaseModule singleton. Nothing is cached in this class: each get() resolves the context and
 * calls the module method again.
 */
package com.calnolor.eventide.core.di;

import android.content.Context;

import com.calnolor.eventide.core.data.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvidesAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return providesAppDatabase(appContextProvider.get());
  }

  public static DatabaseModule_ProvidesAppDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvidesAppDatabaseFactory(appContextProvider);
  }

  public static AppDatabase providesAppDatabase(Context appContext) {
    // The checkNotNullFromProvides wrapper throws if the module returns null, so an AppDatabase
    // obtained here is never null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesAppDatabase(appContext));
  }
}

/*
 * Supplies the EventDao by getting an AppDatabase from its provider and asking the DatabaseModule
 * singleton for the DAO, so it depends on an AppDatabase being available.
 * EventRepositoryImpl_Factory takes EventDao values, and get() repeats the lookup on every call.
 */
package com.calnolor.eventide.core.di;

import com.calnolor.eventide.core.data.local.db.AppDatabase;
import com.calnolor.eventide.core.data.local.db.dao.EventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesEventDaoFactory implements Factory<EventDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesEventDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public EventDao get() {
    return providesEventDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesEventDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesEventDaoFactory(appDatabaseProvider);
  }

  public static EventDao providesEventDao(AppDatabase appDatabase) {
    // A null from the module method raises an exception here, so a null DAO never reaches the
    // repository.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesEventDao(appDatabase));
  }
}

/*
 * Builds EventRepositoryImpl objects from a DAO provider and a coroutine dispatcher provider.
 * get() pulls one value from each provider and passes both to newInstance, which calls the
 * constructor. create() only stores the providers, so no dependency is resolved until get() runs.
 */
package com.calnolor.eventide.core.data.repo;

import com.calnolor.eventide.core.data.local.db.dao.EventDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventRepositoryImpl_Factory implements Factory<EventRepositoryImpl> {
  private final Provider<EventDao> eventDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EventRepositoryImpl_Factory(Provider<EventDao> eventDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // Each call constructs a fresh repository, and whether the DAO and dispatcher are shared
    // between calls depends on the providers.
    return newInstance(eventDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static EventRepositoryImpl_Factory create(Provider<EventDao> eventDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EventRepositoryImpl_Factory(eventDaoProvider, ioDispatcherProvider);
  }

  public static EventRepositoryImpl newInstance(EventDao eventDao,
      CoroutineDispatcher ioDispatcher) {
    return new EventRepositoryImpl(eventDao, ioDispatcher);
  }
}

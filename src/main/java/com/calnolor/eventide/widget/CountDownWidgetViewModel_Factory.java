/*
 * Builds CountDownWidgetViewModel objects for Dagger. The constructor stores one EventRepository
 * provider. Each get() call pulls a repository from that provider and passes it to newInstance,
 * which calls the constructor. create() wraps a provider in a new factory.
 */
package com.calnolor.eventide.widget;

import com.calnolor.eventide.core.domain.repo.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountDownWidgetViewModel_Factory implements Factory<CountDownWidgetViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  public CountDownWidgetViewModel_Factory(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public CountDownWidgetViewModel get() {
    // The repository provider is asked on every call, and a new CountDownWidgetViewModel is built
    // each time; this factory caches nothing.
    return newInstance(eventRepositoryProvider.get());
  }

  public static CountDownWidgetViewModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider) {
    return new CountDownWidgetViewModel_Factory(eventRepositoryProvider);
  }

  public static CountDownWidgetViewModel newInstance(EventRepository eventRepository) {
    return new CountDownWidgetViewModel(eventRepository);
  }
}

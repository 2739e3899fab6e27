/*
 * Builds WidgetConfigViewModel objects for Dagger. The constructor stores one EventRepository
 * provider. Each get() call pulls a repository from it and passes it to newInstance, which calls
 * the constructor. create() wraps a provider in a new factory.
 */
package com.calnolor.eventide.widget;

import com.calnolor.eventide.core.domain.repo.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetConfigViewModel_Factory implements Factory<WidgetConfigViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  public WidgetConfigViewModel_Factory(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public WidgetConfigViewModel get() {
    // The provider is asked on every call, so each call returns a separately constructed
    // WidgetConfigViewModel; nothing is cached in the factory.
    return newInstance(eventRepositoryProvider.get());
  }

  public static WidgetConfigViewModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider) {
    return new WidgetConfigViewModel_Factory(eventRepositoryProvider);
  }

  public static WidgetConfigViewModel newInstance(EventRepository eventRepository) {
    return new WidgetConfigViewModel(eventRepository);
  }
}

/*
 * Builds HouseKeeper workers from two runtime arguments, a Context and WorkerParameters, plus an
 * EventRepository taken from its provider. get() needs arguments, so this class does not implement
 * the argument-less Factory interface, and the assisted factory implementation calls it for each
 * worker.
 */
package com.calnolor.eventide.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.calnolor.eventide.core.domain.repo.EventRepository;

import javax.inject.Provider;

public final class HouseKeeper_Factory {
  private final Provider<EventRepository> eventRepositoryProvider;

  public HouseKeeper_Factory(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  public HouseKeeper get(Context context, WorkerParameters params) {
    // The repository is resolved on every call, so once for each worker.
    return newInstance(context, params, eventRepositoryProvider.get());
  }

  public static HouseKeeper_Factory create(Provider<EventRepository> eventRepositoryProvider) {
    return new HouseKeeper_Factory(eventRepositoryProvider);
  }

  public static HouseKeeper newInstance(Context context, WorkerParameters params,
      EventRepository eventRepository) {
    return new HouseKeeper(context, params, eventRepository);
  }
}

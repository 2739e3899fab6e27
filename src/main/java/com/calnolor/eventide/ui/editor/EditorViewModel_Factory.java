/*
 * Builds EditorViewModel objects for Dagger. The constructor stores three providers, and each
 * get() call pulls a SavedStateHandle, a Context and an EventRepository from them. It passes them
 * to newInstance, which calls the EditorViewModel constructor. create() is a static shortcut that
 * wraps the same three providers in a new factory.
 */
package com.calnolor.eventide.ui.editor;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.calnolor.eventide.core.domain.repo.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorViewModel_Factory implements Factory<EditorViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public EditorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<EventRepository> eventRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EditorViewModel get() {
    // Each call asks every provider again in constructor-argument order, so each call yields a new
    // EditorViewModel. Whether the arguments are shared depends on what the providers return,
    // since nothing is cached here.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), eventRepositoryProvider.get());
  }

  public static EditorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new EditorViewModel_Factory(savedStateHandleProvider, contextProvider, eventRepositoryProvider);
  }

  public static EditorViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      EventRepository eventRepository) {
    return new EditorViewModel(savedStateHandle, context, eventRepository);
  }
}

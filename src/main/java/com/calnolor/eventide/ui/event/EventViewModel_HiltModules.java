/*
 * Registers EventViewModel with Hilt's ViewModel maps through two Dagger modules. BindsModule maps
 * the EventViewModel class key to the injected instance. KeyModule maps the same class key to true
 * in the key set.
 */
package com.calnolor.eventide.ui.event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventViewModel_HiltModules {
  private EventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EventViewModel.class)
    public abstract ViewModel binds(EventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EventViewModel.class)
    public static boolean provide() {
      // The value is always true; the key-set entry exists to mark the EventViewModel class key.
      return true;
    }
  }
}

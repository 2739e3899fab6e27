/*
 * Registers WidgetConfigViewModel with Hilt's ViewModel maps through two Dagger modules. KeyModule
 * maps the WidgetConfigViewModel class key to true in the key set. BindsModule maps the same key
 * to the injected instance.
 */
package com.calnolor.eventide.widget;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetConfigViewModel_HiltModules {
  private WidgetConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(WidgetConfigViewModel.class)
    public static boolean provide() {
      // The value is always true; only the WidgetConfigViewModel class key carries meaning in this
      // entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WidgetConfigViewModel.class)
    public abstract ViewModel binds(WidgetConfigViewModel vm);
  }
}

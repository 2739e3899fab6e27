/*
 * Registers EditorViewModel with Hilt's ViewModel maps through two Dagger modules. BindsModule
 * maps the EditorViewModel class key to the injected instance. KeyModule maps the same class key
 * to true in the key set.
 */
package com.calnolor.eventide.ui.editor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditorViewModel_HiltModules {
  private EditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EditorViewModel.class)
    public abstract ViewModel binds(EditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EditorViewModel.class)
    public static boolean provide() {
      // The constant true only marks the entry; the EditorViewModel class key is what this binding
      // adds.
      return true;
    }
  }
}

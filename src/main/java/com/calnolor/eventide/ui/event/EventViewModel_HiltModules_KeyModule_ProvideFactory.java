/*
 * Supplies EventViewModel's key-set value as a Dagger Factory. get() and the static provide() both
 * return KeyModule.provide(), which is always true. create() returns one shared instance.
 */
package com.calnolor.eventide.ui.event;

import dagger.internal.Factory;

public final class EventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder is loaded only on first use, so this single instance is built on the first
     * create() call.
     */
    private static final EventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

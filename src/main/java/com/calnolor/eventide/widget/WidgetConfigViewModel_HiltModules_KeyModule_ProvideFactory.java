/*
 * Supplies WidgetConfigViewModel's key-set value as a Dagger Factory. get() and the static
 * provide() both return KeyModule.provide(), which is always true. create() returns one shared
 * instance.
 */
package com.calnolor.eventide.widget;

import dagger.internal.Factory;

public final class WidgetConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WidgetConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetConfigViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only on first use, so this one instance is built on the first
     * create() call and then reused.
     */
    private static final WidgetConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

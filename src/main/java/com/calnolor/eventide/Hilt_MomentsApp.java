/*
 * Keeps the application's root component in an ApplicationComponentManager whose supplier builds
 * it with an ApplicationContextModule over this application. generatedComponent asks that manager,
 * and hiltInternalInject casts the result to MomentsApp_GeneratedInjector to fill MomentsApp's
 * fields.
 */
package com.calnolor.eventide;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MomentsApp: builds the root graph on first use and injects the app in onCreate, before
 * MomentsApp's own onCreate body runs.
 */
public abstract class Hilt_MomentsApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Stops a second hiltInternalInject call from injecting again.
   */
  private boolean injected = false;

  /**
   * The supplier only says how to build the component; the manager calls it when the component is
   * first needed and reuses the result.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMomentsApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MomentsApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((MomentsApp_GeneratedInjector) generatedComponent()).injectMomentsApp(UnsafeCasts.<MomentsApp>unsafeCast(this));
    }
  }
}

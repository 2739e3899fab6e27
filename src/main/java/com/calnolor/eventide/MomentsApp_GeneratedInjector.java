/*
 * Injection entry point for MomentsApp, implemented by the root component SingletonC.
 */
package com.calnolor.eventide;

public interface MomentsApp_GeneratedInjector {
  void injectMomentsApp(MomentsApp momentsApp);
}

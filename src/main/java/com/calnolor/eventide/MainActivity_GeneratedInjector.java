/*
 * Entry point that ActivityC implements to inject a MainActivity.
 */
package com.calnolor.eventide;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

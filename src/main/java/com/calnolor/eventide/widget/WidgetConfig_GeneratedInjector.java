/*
 * Declares one method that takes a WidgetConfig so a component can inject its members.
 */
package com.calnolor.eventide.widget;

public interface WidgetConfig_GeneratedInjector {
  void injectWidgetConfig(WidgetConfig widgetConfig);
}

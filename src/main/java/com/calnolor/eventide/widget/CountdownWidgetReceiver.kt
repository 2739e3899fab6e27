package com.calnolor.eventide.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Receiver that hosts the countdown Glance widget
 */
class CountdownWidgetReceiver : GlanceAppWidgetReceiver() {
    /**
     * Glance renders the widget through this instance for every update this receiver handles.
     */
    override val glanceAppWidget: GlanceAppWidget = CountdownWidget()
}

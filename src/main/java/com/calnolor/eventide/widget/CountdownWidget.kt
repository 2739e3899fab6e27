package com.calnolor.eventide.widget

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.LocalState
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.calnolor.eventide.core.domain.model.EventDto
import dagger.hilt.EntryPoints

class CountdownWidget() : GlanceAppWidget() {

    override val sizeMode: SizeMode
        get() = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {

        // Hilt cannot inject a GlanceAppWidget, so this comes from the application-level entry
        // point.
        val viewModel = EntryPoints.get(
            context.applicationContext,
            CountdownWidgetEntryPoint::class.java
        ).getViewModel()

        provideContent {

            var eventDto by remember { mutableStateOf<EventDto?>(null) }
            // This cast fails unless the widget keeps Preferences-based state.
            val prefs = LocalState.current as Preferences
            // Falls back to 0 when no id has been stored yet.
            val eventId = prefs[longPreferencesKey("eventId")] ?: 0L

            // Keyed on eventId so that a changed id reloads; eventDto stays null until the load
            // finishes.
            LaunchedEffect(eventId) {
                eventDto = viewModel.getEvent(eventId)
            }

            GlanceTheme {
                WidgetContentView(item = eventDto)
            }
        }
    }
}

package com.calnolor.eventide.widget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Stores the event a widget shows, under the key CountdownWidget reads.
 */
fun MutablePreferences.updateEventId(eventId: Long) {
    this[longPreferencesKey("eventId")] = eventId
}

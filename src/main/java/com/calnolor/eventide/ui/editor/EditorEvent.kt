/*
 * Closed set of actions the editor sends to its view model: a submit request plus one change event
 * per edited field, each event carrying the field's new value.
 */
package com.calnolor.eventide.ui.editor

import androidx.compose.ui.graphics.Color
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.domain.model.NotificationDays
import java.time.LocalDate

sealed class EditorEvent{
    /**
     * Carries no data, so one shared instance serves every submit.
     */
    data object Submit: EditorEvent()
    data class IconChanged(val iconName: String): EditorEvent()
    data class EventDescChanged(val eventDescription: String): EditorEvent()
    data class BackgroundColorChanged(val color: Color): EditorEvent()
    data class TextColorChanged(val textColor: Color): EditorEvent()
    data class EventDateChanged(val eventDate: LocalDate): EditorEvent()
    data class RepeatChanged(val eventFrequency: EventFrequency): EditorEvent()
    data class EventNotificationDescChanged(val notificationDescription: String): EditorEvent()
    /**
     * Replaces the whole notification list rather than adding or removing one entry.
     */
    data class EventNotificationDaysChanged(val notifications: List<NotificationDays>): EditorEvent()
}

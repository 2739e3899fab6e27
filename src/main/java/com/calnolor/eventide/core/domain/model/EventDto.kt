/*
 * Holds one event as a serializable record: its date, repeat frequency, icon, colors stored as
 * ARGB ints, and reminder settings.
 */
package com.calnolor.eventide.core.domain.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * With defaults, a new event gets id NEW_EVENT, no notification days or alarms, and a white
 * background; eventDate uses LocalDateSerializer to be serialized.
 */
@Serializable
data class EventDto(
    val id: Long = NEW_EVENT,
    val description: String,
    @Serializable(with = LocalDateSerializer::class)
    val eventDate: LocalDate,
    val frequency: EventFrequency,
    val textColor: Int,
    val notificationDays: List<NotificationDays> = emptyList(),
    val iconName: String,
    val backgroundColor: Int = Color.White.toArgb(),
    val alarmMap: Map<Int, Int> = emptyMap(),
    val notificationDescription: String
)

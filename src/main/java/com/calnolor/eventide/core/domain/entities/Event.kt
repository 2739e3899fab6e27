/*
 * Defines one row of the events table: a dated description, its repeat frequency, colours, a
 * drawable name and notification settings.
 */
package com.calnolor.eventide.core.domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.domain.model.NotificationDays

/**
 * Leaving id at 0 lets Room assign a new key when the row is inserted.
 */
@Entity(tableName = "events")
data class Event(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val description: String,
    val eventDate: Long,
    val frequency: EventFrequency,
    val textColor: Int,
    val drawableResId: String,
    val notificationDays: List<NotificationDays> = emptyList(),
    val backgroundColor: Int,
    val notificationDescription: String,
    val alarmMap: Map<Int, Int> = emptyMap(),
)

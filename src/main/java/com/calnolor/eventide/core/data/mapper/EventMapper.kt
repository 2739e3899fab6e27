/*
 * Converts between the Room Event entity and EventDto. Dates are stored as epoch-day Longs and
 * exposed as LocalDate, and the icon field is renamed between drawableResId and iconName; every
 * other field copies across unchanged.
 */
package com.calnolor.eventide.core.data.mapper

import com.calnolor.eventide.core.domain.entities.Event
import com.calnolor.eventide.core.domain.model.EventDto
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

fun Event.toEventDto(): EventDto {
    return EventDto(
        id = id,
        description = description,
        eventDate = eventDate.toLocalDate(),
        frequency = frequency,
        textColor = textColor,
        notificationDays = notificationDays,
        iconName = drawableResId,
        backgroundColor = backgroundColor,
        alarmMap = alarmMap,
        notificationDescription = notificationDescription,
    )
}

fun EventDto.toEvent(): Event {
    return Event(
        id = id,
        description = description,
        eventDate = eventDate.toEpochDay(),
        frequency = frequency,
        notificationDays = notificationDays,
        drawableResId = iconName,
        textColor = textColor,
        backgroundColor = backgroundColor,
        notificationDescription = notificationDescription,
        alarmMap = alarmMap,
    )
}

/**
 * mapLatest cancels a conversion still in progress when a newer list arrives, so a stale list is
 * not delivered after a fresh one.
 */
fun Flow<List<Event>>.toEventDtoList() =
    mapLatest { eventList -> eventList.map { it.toEventDto() } }

/**
 * Inverse of LocalDate.toEpochDay, so converting an EventDto to an Event and back keeps the same
 * day.
 */
fun Long.toLocalDate() = LocalDate.ofEpochDay(this)

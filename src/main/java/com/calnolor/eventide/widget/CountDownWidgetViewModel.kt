/*
 * Looks up a single event by its id for the countdown widget, returning the repository's result
 * unchanged, including null.
 */
package com.calnolor.eventide.widget

import com.calnolor.eventide.core.domain.model.EventDto
import com.calnolor.eventide.core.domain.repo.EventRepository
import javax.inject.Inject

class CountDownWidgetViewModel @Inject constructor(
    private val eventRepository: EventRepository
) {
    suspend fun getEvent(eventId: Long): EventDto? {
        return eventRepository.getEventById(eventId)
    }
}

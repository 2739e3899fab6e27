package com.calnolor.eventide.core.domain.repo

import com.calnolor.eventide.core.domain.model.EventDto
import kotlinx.coroutines.flow.Flow

interface EventRepository {

    /**
     * Insert an event to the Database
     *
     * @param event
     */
    suspend fun insert(event: EventDto)

    /**
     * Get all Events
     *
     * @return Flow<List<EventDto>>
     */
    suspend fun allEvents(): Flow<List<EventDto>>


    /**
     * Delete an event by its id from the database
     *
     * @param eventId
     */
    suspend fun delete(eventId: Long)


    /**
     * Get an event by its id from the database
     *
     * @param eventId
     * @return EventDto, or null when no event has this id
     */
    suspend fun getEventById(eventId: Long): EventDto?

    /**
     * Update an existing event
     *
     * @param event
     */
    suspend fun update(event: EventDto)
}

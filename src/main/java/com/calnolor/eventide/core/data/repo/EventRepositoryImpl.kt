/*
 * Gives the domain layer access to stored events by passing each call straight to EventDao. The
 * mapper extensions convert between the domain EventDto and the database type: reads map DAO
 * results to EventDto, and writes map the EventDto back before the DAO gets it.
 */
package com.calnolor.eventide.core.data.repo

import com.calnolor.eventide.core.data.local.db.dao.EventDao
import com.calnolor.eventide.core.data.mapper.toEvent
import com.calnolor.eventide.core.data.mapper.toEventDto
import com.calnolor.eventide.core.data.mapper.toEventDtoList
import com.calnolor.eventide.core.di.IoDispatcher
import com.calnolor.eventide.core.domain.model.EventDto
import com.calnolor.eventide.core.domain.repo.EventRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EventRepositoryImpl @Inject constructor(
    private val eventDao: EventDao,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
) : EventRepository {

    override suspend fun allEvents(): Flow<List<EventDto>> = eventDao
        .getAllEvents()
        .toEventDtoList()

    override suspend fun insert(event: EventDto) = eventDao.insertEvent(
        event.toEvent()
    )

    override suspend fun update(event: EventDto) = eventDao.updateEvent(
        event.toEvent()
    )

    override suspend fun delete(eventId: Long) = eventDao.deleteEvent(eventId)

    /**
     * Returns null when the DAO finds no row for the id, because the safe call then skips the
     * mapping.
     */
    override suspend fun getEventById(eventId: Long): EventDto? = eventDao.getEventById(eventId)
        ?.toEventDto()

}

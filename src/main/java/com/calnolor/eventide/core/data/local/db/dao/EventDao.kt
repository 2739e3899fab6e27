package com.calnolor.eventide.core.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.calnolor.eventide.core.domain.entities.Event
import kotlinx.coroutines.flow.Flow

/**
 * getAllEvents re-emits the whole, unordered table after every write to it. updateEvent and
 * deleteEvent leave the table unchanged when no row has the id.
 */
@Dao
interface EventDao {
    /**
     * Retrieves all events from the database as a Flow.
     */
    @Query("SELECT * FROM events")
    fun getAllEvents(): Flow<List<Event>>

    /**
     * Retrieves a specific event by its ID.
     * @param eventId The ID of the event.
     * @return The event matching the ID, or null if no event is found.
     */
    @Query("SELECT * FROM events WHERE id = :eventId")
    suspend fun getEventById(eventId: Long): Event?

    /**
     * Inserts a new event into the database.
     * If an event with the same primary key already exists, it will be replaced.
     * @param event The event to insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: Event)

    /**
     * Updates an existing event in the database.
     * Requires the event to have a primary key.
     * @param event The event to update.
     */
    @Update
    suspend fun updateEvent(event: Event)

    /**
     * Deletes an event from the database by its ID.
     * @param eventId The ID of the event to delete.
     */
    @Query("DELETE FROM events WHERE id = :eventId")
    suspend fun deleteEvent(eventId: Long)
}

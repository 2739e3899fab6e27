/*
 * Unit tests of mapping between stored and domain forms. Every AppTheme survives a proto round
 * trip, and UNRECOGNIZED maps to FollowSystem. An Event converts to its DTO and back unchanged,
 * with alarm maps written as JSON text.
 */
package com.calnolor.eventide.core.data.mapper

import co.calnolor.moments.core.ProtoUserPreferences.ProtoAppTheme
import com.calnolor.eventide.core.domain.entities.AlarmMapConverter
import com.calnolor.eventide.core.domain.entities.Event
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.utils.AppTheme
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class MapperTest {
    @Test
    fun storedThemesMapBothWaysAndUnknownOnesFollowTheSystem() {
        AppTheme.entries.forEach { assertEquals(it, it.toProto().toLocal()) }
        assertEquals(AppTheme.FollowSystem, ProtoAppTheme.UNRECOGNIZED.toLocal())
    }

    @Test
    fun eventDatesAreEpochDaysAndAlarmMapsJson() {
        // eventDate counts days since 1970-01-01. 50 years of 365 days plus 12 leap days gives
        // 18262, which is 2020-01-01, as the DTO check below asserts.
        val event = Event(
            id = 4, description = "New year", eventDate = 18262, frequency = EventFrequency.YEARLY,
            textColor = 1, drawableResId = "event_2.png", backgroundColor = 2,
            notificationDescription = "", alarmMap = mapOf(1 to 2)
        )
        val dto = event.toEventDto()
        assertEquals(LocalDate.of(2020, 1, 1), dto.eventDate)
        assertEquals("event_2.png", dto.iconName)
        assertEquals(event, dto.toEvent())
        assertEquals("""{"1":2}""", AlarmMapConverter().mapToString(event.alarmMap))
        assertEquals(event.alarmMap, AlarmMapConverter().fromString("""{"1":2}"""))
    }
}

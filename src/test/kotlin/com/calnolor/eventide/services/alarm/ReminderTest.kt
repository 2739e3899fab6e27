/*
 * Robolectric tests that drive the event editor and check the alarms it schedules, using the
 * AlarmManager and NotificationManager shadows. A Trip event is stored directly in the database,
 * the activity is opened on it, and reminder chips are toggled and saved. The tests then inspect
 * the scheduled trigger times, fire an alarm and read the posted notification. The second test
 * also checks that an earlier alarm whose code is in the event's alarmMap disappears when the
 * reminder days change.
 */
package com.calnolor.eventide.services.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ActivityScenario
import com.calnolor.eventide.MainActivity
import com.calnolor.eventide.appContext
import com.calnolor.eventide.core.domain.entities.Event
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.domain.model.NotificationDays
import com.calnolor.eventide.idleMainLooperUntil
import com.calnolor.eventide.withEventDao
import de.lanrimex.smplr.smplralarm.smplrAlarmSet
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Twenty days ahead keeps every reminder offset used here, up to a week before, in the future.
     */
    private val date = LocalDate.now().plusDays(20)
    /**
     * These are getters rather than stored values, so each access fetches a fresh shadow of the
     * current system service.
     */
    private val alarms get() = shadowOf(appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun storeTrip(alarmMap: Map<Int, Int> = emptyMap(), days: List<NotificationDays> = emptyList()) = withEventDao {
        insertEvent(
            Event(
                id = 3, description = "Trip", eventDate = date.toEpochDay(), frequency = EventFrequency.NOREPEAT,
                textColor = 0, drawableResId = "event_1.png", notificationDays = days, backgroundColor = -1,
                notificationDescription = "Pack the bags", alarmMap = alarmMap
            )
        )
    }

    private fun openTripInEditor() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Trip").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip").performClick()
    }

    /**
     * Reminders are expected at 13:52 local time. For example, at(date.minusDays(1)) is the epoch
     * millis of 13:52 on the day before the trip, in the system zone.
     */
    private fun at(day: LocalDate) =
        LocalDateTime.of(day, LocalTime.of(13, 52)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun savedRemindersPostTheirNotification() {
        storeTrip()
        openTripInEditor()
        compose.onNodeWithText("1 day before").performClick()
        compose.onNodeWithText("Week before").performClick()
        compose.onNodeWithContentDescription("Save event").performClick()
        // Two chips give two alarms, one for 1 day before and one for 7 days before.
        compose.waitUntil(10_000) { alarms.scheduledAlarms.size == 2 }

        assertEquals(
            setOf(at(date.minusDays(1)), at(date.minusDays(7))),
            alarms.scheduledAlarms.map { it.triggerAtTime }.toSet()
        )
        alarms.fireAlarm(alarms.scheduledAlarms.first())
        // The receiver runs on the paused main looper, so the looper is advanced until the
        // notification appears.
        idleMainLooperUntil { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Trip", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Pack the bags", notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())
        assertEquals("Dismiss", notification.actions.single().title)

        // Sending the Dismiss action must remove the notification; the wait fails after 20 seconds
        // if the notification stays.
        notification.actions.single().actionIntent.send()
        idleMainLooperUntil { notifications.allNotifications.isEmpty() }
    }

    @Test
    fun editingCancelsTheOldAlarms() {
        // Scheduled through the library directly, so the old alarm exists before the edit. Its
        // request code goes into the stored alarmMap under key 7, the week-before offset.
        val oldCode = smplrAlarmSet(appContext) { hour { 13 }; min { 52 }; date { date.minusDays(7) } }
        storeTrip(alarmMap = mapOf(7 to oldCode), days = listOf(NotificationDays.WEEK_BEFORE))
        openTripInEditor()
        compose.onNodeWithText("Week before").performClick()
        compose.onNodeWithText("3 days before").performClick()
        compose.onNodeWithContentDescription("Save event").performClick()
        // alarmMap keys are day offsets. The wait ends once the saved event holds only the 3-day
        // entry.
        compose.waitUntil(10_000) { withEventDao { getAllEvents().first() }.single().alarmMap.keys == setOf(3) }

        // A single three-days-before trigger means the week-before alarm scheduled under oldCode
        // is no longer in AlarmManager.
        assertEquals(listOf(at(date.minusDays(3))), alarms.scheduledAlarms.map { it.triggerAtTime })
    }
}

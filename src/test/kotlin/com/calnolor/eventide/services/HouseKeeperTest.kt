/*
 * Robolectric tests of the HouseKeeper worker and its scheduling. Events are seeded through a
 * second Room instance on the app's database file. The worker is built with the app's own
 * WorkManager worker factory, and the resulting dates are read back through the same DAO. A second
 * test checks that application start has already enqueued the unique periodic work.
 */
package com.calnolor.eventide.services

import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.calnolor.eventide.MomentsApp
import com.calnolor.eventide.appContext
import com.calnolor.eventide.core.data.mapper.toLocalDate
import com.calnolor.eventide.core.domain.entities.Event
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.withEventDao
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HouseKeeperTest {
    private val today = LocalDate.now()

    private fun event(description: String, date: LocalDate, frequency: EventFrequency) = Event(
        description = description, eventDate = date.toEpochDay(), frequency = frequency,
        textColor = 0, drawableResId = "event_1", backgroundColor = 0, notificationDescription = ""
    )

    @Test
    fun appFactoryWorkerDeletesPastOneOffsAndMovesPastRepeats() {
        withEventDao {
            insertEvent(event("Past one-off", today.minusDays(1), EventFrequency.NOREPEAT))
            insertEvent(event("Weekly", today.minusDays(3), EventFrequency.WEEKLY))
            insertEvent(event("Future", today.plusDays(10), EventFrequency.NOREPEAT))
        }
        // Taken from MomentsApp's WorkManager configuration, so the worker is created the same way
        // the app creates it.
        val factory = (appContext as MomentsApp).workManagerConfiguration.workerFactory
        val worker = TestListenableWorkerBuilder<HouseKeeper>(appContext).setWorkerFactory(factory).build()

        assertEquals(Result.success(), runBlocking { worker.doWork() })
        val dates = withEventDao { getAllEvents().first() }
            .associate { it.description to it.eventDate.toLocalDate() }
        // Worked example: the weekly event 3 days in the past moves to today plus 4, the first
        // date 7 days on from its old date. The past one-off is deleted and the future one is left
        // unchanged.
        assertEquals(mapOf("Weekly" to today.plusDays(4), "Future" to today.plusDays(10)), dates)
    }

    @Test
    fun appStartEnqueuesHourlyHouseKeeper() {
        // The test itself enqueues nothing, so the single entry must come from application
        // start-up.
        val infos = WorkManager.getInstance(appContext).getWorkInfosForUniqueWork("House Keeper").get()
        assertEquals(1, infos.size)
        assertEquals(TimeUnit.HOURS.toMillis(1), infos.single().periodicityInfo?.repeatIntervalMillis)
    }
}

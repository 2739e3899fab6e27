/*
 * Background job that tidies past events and then refreshes the countdown widget. It takes one
 * snapshot of all events from the repository and deletes one-time events dated before today. Each
 * past recurring event is moved forward by one period. Finally every widget instance is redrawn.
 */
package com.calnolor.eventide.services

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.domain.repo.EventRepository
import com.calnolor.eventide.widget.CountdownWidget
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first

@HiltWorker
class HouseKeeper @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted params: WorkerParameters,
    private val eventRepository: EventRepository
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        // first() takes only the current emission, so both filters below work on the same list,
        // read before any delete or update.
        val allEvents = eventRepository.allEvents().first()
        val today = LocalDate.now()

        val noRepeatPastEvents = allEvents.filter {
            // The difference is negative only when the event date is before today, so an event
            // dated today gives 0 and is kept.
            ChronoUnit.DAYS.between(
                today,
                it.eventDate
            ).toInt() < 0 && it.frequency == EventFrequency.NOREPEAT
        }
        for (event in noRepeatPastEvents) {
            eventRepository.delete(event.id)
        }

        // Past recurring events are moved forward by one period
        val repeatPastEvents = allEvents.filter {
            ChronoUnit.DAYS.between(
                today,
                it.eventDate
            ).toInt() < 0 && it.frequency != EventFrequency.NOREPEAT
        }
        // Each event moves forward one period per run, so an event that is several weeks or months
        // behind still has a past date after this run.
        for (event in repeatPastEvents) {
            if (ChronoUnit.DAYS.between(today, event.eventDate).toInt() < 0)
                when (event.frequency) {
                    EventFrequency.NOREPEAT -> Unit
                    EventFrequency.WEEKLY -> {
                        val newDate = event.eventDate.plusDays(7)
                        eventRepository.update(event.copy(eventDate = newDate))
                    }
                    EventFrequency.MONTHLY -> {
                        // plusMonths clamps to the month's last valid day, so Jan 31 becomes Feb
                        // 28 (or 29).
                        val newDate = event.eventDate.plusMonths(1)
                        eventRepository.update(event.copy(eventDate = newDate))
                    }
                    EventFrequency.YEARLY -> {
                        val newDate = event.eventDate.plusYears(1)
                        eventRepository.update(event.copy(eventDate = newDate))
                    }
                }
        }

        // This runs after all repository writes so the widgets show the deleted and moved events.
        CountdownWidget().updateAll(applicationContext)

        return Result.success()
    }
}

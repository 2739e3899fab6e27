/*
 * Backs the event editor screen: when the navigation arguments carry a stored event id it loads
 * that event into a single UI state flow, and each editor event then updates one field of that
 * state. On submit the description is validated, and a valid form is saved. Saving cancels the
 * alarms recorded for the event and schedules one alarm per notification day through the smplr
 * alarm library. The returned request codes are stored in the event's alarm map so a later save
 * can cancel them. All reads and writes go through the state flow.
 */
package com.calnolor.eventide.ui.editor

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnolor.eventide.MainActivity
import com.calnolor.eventide.R
import com.calnolor.eventide.core.domain.model.EventDto
import com.calnolor.eventide.core.domain.model.NEW_EVENT
import com.calnolor.eventide.core.domain.repo.EventRepository
import com.calnolor.eventide.services.alarm.ACTION_DISMISS
import com.calnolor.eventide.services.alarm.ACTION_NOTIFICATION_DISMISS
import com.calnolor.eventide.services.alarm.ActionReceiver
import com.calnolor.eventide.services.alarm.AlarmBroadcastReceiver
import com.calnolor.eventide.ui.navArgs
import com.calnolor.eventide.ui.navigation.EditorScreenArgs
import dagger.hilt.android.qualifiers.ApplicationContext
import de.lanrimex.smplr.smplralarm.alarmNotification
import de.lanrimex.smplr.smplralarm.channel
import de.lanrimex.smplr.smplralarm.smplrAlarmCancel
import de.lanrimex.smplr.smplralarm.smplrAlarmSet
import de.lanrimex.smplr.smplralarm.smplrAlarmUpdate
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The application context is used both for scheduling and cancelling alarms and for looking up
 * string resources.
 */
class EditorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val eventRepository: EventRepository,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow, while the screen collects the read-only view
     * exposed below.
     */
    private var _state = MutableStateFlow(EditorUiState())
    val state = _state.asStateFlow()

    /**
     * The editor arguments are read from the saved state, so the event id comes from the
     * navigation route.
     */
    private val editorScreenArgs = savedStateHandle.navArgs<EditorScreenArgs>()

    /**
     * NEW_EVENT means a new event. Any other value is the id of a stored event being edited.
     */
    private var eventId: Long = editorScreenArgs.eventId

    init {
        // A new event skips loading and keeps the default state.
        if (eventId != NEW_EVENT) {
            fetchEvent(eventId)
        }
    }

    private fun fetchEvent(eventId: Long) {
        viewModelScope.launch {
            // If the repository finds no event, the state is left untouched. Otherwise the whole
            // state is replaced, so any error message or validity flag goes back to its default.
            // Edits made before the load finishes are overwritten too.
            eventRepository.getEventById(eventId)?.let { event ->
                _state.value = EditorUiState(
                    eventDescription = event.description,
                    eventDate = event.eventDate,
                    eventIconName = event.iconName,
                    eventFrequency = event.frequency,
                    eventNotificationDays = event.notificationDays,
                    backgroundColor = Color(event.backgroundColor),
                    textColor = Color(event.textColor),
                    notificationDescription = event.notificationDescription,
                    eventAlarmMap = event.alarmMap,
                )
            }
        }
    }

    /**
     * Every branch copies one field into the current state. Changing the description also clears
     * its error, so the message goes away as soon as the user types again.
     */
    fun onEvent(event: EditorEvent) {
        when (event) {
            EditorEvent.Submit -> {
                // Nothing is saved unless validation passes.
                if (validate()) {
                    saveEvent()
                }
            }

            is EditorEvent.EventDateChanged -> {
                _state.update { it.copy(eventDate = event.eventDate) }
            }

            is EditorEvent.EventDescChanged -> {
                _state.update { it.copy(eventDescription = event.eventDescription, eventDescriptionError = null) }
            }

            is EditorEvent.EventNotificationDescChanged -> {
                _state.update { it.copy(notificationDescription = event.notificationDescription) }
            }

            is EditorEvent.RepeatChanged -> {
                _state.update { it.copy(eventFrequency = event.eventFrequency) }
            }

            is EditorEvent.EventNotificationDaysChanged -> {
                _state.update { it.copy(eventNotificationDays = event.notifications) }
            }

            is EditorEvent.IconChanged -> {
                _state.update { it.copy(eventIconName = event.iconName) }
            }

            is EditorEvent.BackgroundColorChanged -> {
                _state.update { it.copy(backgroundColor = event.color) }
            }

            is EditorEvent.TextColorChanged -> {
                _state.update { it.copy(textColor = event.textColor) }
            }
        }
    }

    private fun saveEvent() {
        viewModelScope.launch {
            val eventAlarmMap = mutableMapOf<Int, Int>()
            // Each value in the alarm map is a request code from an earlier save. Cancelling them
            // all before scheduling means days removed in this edit leave no alarm behind. A new
            // event has no stored codes, so this step is skipped.
            if (eventId != NEW_EVENT) {
                _state.value.eventAlarmMap.forEach { pair ->
                    cancelAlarm(alarmId = pair.value)
                }
            }
            if (_state.value.eventNotificationDays.isNotEmpty()) {
                _state.value.eventNotificationDays.forEach { day->
                    val localDate = _state.value.eventDate.minusDays(day.value.toLong())
                    val alarmRequestCode = setAlarm(
                        hourOfDay = 13,
                        minute = 52,
                        date = localDate,
                        message = _state.value.notificationDescription,
                        title = _state.value.eventDescription,
                    )
                    // The map is keyed by the day offset. If two entries carry the same value, the
                    // later request code replaces the earlier one.
                    eventAlarmMap[day.value] = alarmRequestCode
                }
            }

            // Colors are stored as ARGB integers, the reverse of the Color(int) conversion used
            // when the event is loaded.
            val eventDto = EventDto(
                id = eventId,
                description = _state.value.eventDescription,
                eventDate = _state.value.eventDate,
                frequency = _state.value.eventFrequency,
                textColor = _state.value.textColor.toArgb(),
                notificationDays = _state.value.eventNotificationDays,
                iconName = _state.value.eventIconName,
                backgroundColor = _state.value.backgroundColor.toArgb(),
                alarmMap = eventAlarmMap,
                notificationDescription = _state.value.notificationDescription,
            )
            // For a new event the id passed here is NEW_EVENT itself.
            eventRepository.insert(eventDto)
        }
    }

    @Suppress("SameParameterValue")
    private fun setAlarm(hourOfDay: Int, minute: Int, date: LocalDate, message: String, title: String): Int {
        val activityIntent = Intent(context, MainActivity::class.java)

        val alarmBroadcastIntent = Intent(context, AlarmBroadcastReceiver::class.java)

        val pendingIntentActionDismiss = Intent(context, ActionReceiver::class.java)
        // The two intents go to the same receiver and differ only by action.
        pendingIntentActionDismiss.action = ACTION_DISMISS

        val pendingIntentActionCancel = Intent(context, ActionReceiver::class.java)
        // The notification-dismissed intent carries a different action than the button intent, so
        // the receiver can tell the two paths apart.
        pendingIntentActionCancel.action = ACTION_NOTIFICATION_DISMISS

        // The result of smplrAlarmSet becomes this method's return value, which saveEvent stores
        // in the alarm map.
        return smplrAlarmSet(context = context) {
            hour { hourOfDay }
            min { minute }
            date { date }
            weekdays { }
            contentIntent { activityIntent }
            alarmReceivedIntent { alarmBroadcastIntent }
            notification {
                alarmNotification {
                    smallIcon { R.drawable.ic_check }
                    title { title }
                    bigText { message }
                    autoCancel { true }
                    firstButtonText { context.getString(R.string.dismiss) }
                    firstButtonIntent { pendingIntentActionDismiss }
                    notificationDismissedIntent { pendingIntentActionCancel }
                }
            }
            notificationChannel {
                channel {
                    // The channel is registered with high importance and without a launcher badge.
                    importance { NotificationManager.IMPORTANCE_HIGH }
                    showBadge { false }
                    name { "com.calnolor.eventide" }
                    description { "This notification channel is created by Event Countdown App" }
                }
            }
        }
    }


    @Suppress("SameParameterValue")
    fun updateAlarm(alarmId: Int, hour: Int, minute: Int, date: LocalDate, isActive: Boolean) {
        smplrAlarmUpdate(context) {
            requestCode { alarmId }
            hour { hour }
            min { minute }
            date { date }
            weekdays { }
            isActive { isActive }
        }
        smplrAlarmUpdate(context) { }
    }

    /**
     * The alarm id is a request code taken from the event's alarm map or returned by setAlarm.
     */
    fun cancelAlarm(alarmId: Int) {
        smplrAlarmCancel(context) {
            requestCode { alarmId }
        }
    }

    /**
     * Only the description is checked.
     */
    private fun validate(): Boolean {
        var isValid = true
        if (_state.value.eventDescription.isBlank()) {
            isValid = false
            _state.update { it.copy(eventDescriptionError = context.getString(R.string.event_description_is_required)) }
        }
        // The flag is written on every call, so a form that failed once is marked valid again
        // after the description is filled in.
        _state.update { it.copy(isValid = isValid) }
        return isValid
    }

}

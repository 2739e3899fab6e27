// Alarm scheduling for reminders: a small DSL to set, update and cancel exact alarms that post a
// notification through AlarmReceiver when they fire.
package de.lanrimex.smplr.smplralarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import de.lanrimex.smplr.smplralarm.models.AlarmItem
import de.lanrimex.smplr.smplralarm.models.WeekDays
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/** Int extra with the alarm's request code, which is also the id of its notification. */
const val SMPLR_ALARM_REQUEST_ID = "smplr_alarm_request_id"

internal const val EXTRA_CONTENT_INTENT = "smplr_alarm_content_intent"
internal const val EXTRA_ALARM_RECEIVED_INTENT = "smplr_alarm_received_intent"
internal const val PENDING_FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

@DslMarker
annotation class SmplrAlarmDsl

/** Schedules a new alarm and returns its request code, the handle for updating or cancelling it. */
fun smplrAlarmSet(context: Context, block: AlarmSetBuilder.() -> Unit): Int =
    AlarmSetBuilder().apply(block).set(context)

/** Changes a stored alarm. Does nothing without the request code of a stored alarm. */
fun smplrAlarmUpdate(context: Context, block: AlarmUpdateBuilder.() -> Unit) =
    AlarmUpdateBuilder().apply(block).update(context)

/** Cancels an alarm and removes it from the store. */
fun smplrAlarmCancel(context: Context, block: AlarmCancelBuilder.() -> Unit) =
    AlarmCancelBuilder().apply(block).cancel(context)

@SmplrAlarmDsl
class AlarmSetBuilder internal constructor() {
    private var alarmHour = 0
    private var alarmMinute = 0
    private var alarmDate: LocalDate = LocalDate.now()
    private val alarmWeekDays = mutableListOf<WeekDays>()
    private var activityIntent: Intent? = null
    private var receivedIntent: Intent? = null
    private var notificationSpec = AlarmNotificationBuilder().build()
    private var channelSpec = AlarmChannelBuilder().build()

    fun hour(block: () -> Int) { alarmHour = block() }
    fun min(block: () -> Int) { alarmMinute = block() }
    fun date(block: () -> LocalDate) { alarmDate = block() }

    /** Repeat days, stored with the alarm. None means a one-off alarm on [date]. */
    fun weekdays(block: MutableList<WeekDays>.() -> Unit) { alarmWeekDays.block() }

    /** Opened when the notification is tapped. */
    fun contentIntent(block: () -> Intent) { activityIntent = block() }

    /** Broadcast when the alarm fires. */
    fun alarmReceivedIntent(block: () -> Intent) { receivedIntent = block() }

    fun notification(block: () -> AlarmNotification) { notificationSpec = block() }
    fun notificationChannel(block: () -> AlarmChannel) { channelSpec = block() }

    internal fun set(context: Context): Int {
        val requestCode = (AlarmStore.load(context).maxOfOrNull { it.requestId } ?: 0) + 1
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra(SMPLR_ALARM_REQUEST_ID, requestCode)
            .putExtra(EXTRA_CONTENT_INTENT, activityIntent)
            .putExtra(EXTRA_ALARM_RECEIVED_INTENT, receivedIntent)
            .putAlarmNotification(notificationSpec)
            .putAlarmChannel(channelSpec)
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PENDING_FLAGS)
        schedule(context, alarmDate, alarmHour, alarmMinute, pendingIntent)
        AlarmStore.put(
            context,
            AlarmItem(requestCode, alarmHour, alarmMinute, alarmDate, alarmWeekDays.toList(), true, "")
        )
        return requestCode
    }
}

/** Anything left unset keeps its stored value. */
@SmplrAlarmDsl
class AlarmUpdateBuilder internal constructor() {
    private var code: Int? = null
    private var alarmHour: Int? = null
    private var alarmMinute: Int? = null
    private var alarmDate: LocalDate? = null
    private var alarmWeekDays: List<WeekDays>? = null
    private var active: Boolean? = null

    fun requestCode(block: () -> Int) { code = block() }
    fun hour(block: () -> Int) { alarmHour = block() }
    fun min(block: () -> Int) { alarmMinute = block() }
    fun date(block: () -> LocalDate) { alarmDate = block() }
    fun weekdays(block: MutableList<WeekDays>.() -> Unit) { alarmWeekDays = mutableListOf<WeekDays>().apply(block) }

    /** An inactive alarm stays stored but is taken off AlarmManager. */
    fun isActive(block: () -> Boolean) { active = block() }

    internal fun update(context: Context) {
        val item = code?.let { AlarmStore.get(context, it) } ?: return
        val updated = item.copy(
            hour = alarmHour ?: item.hour,
            minute = alarmMinute ?: item.minute,
            date = alarmDate ?: item.date,
            weekDays = alarmWeekDays ?: item.weekDays,
            isActive = active ?: item.isActive,
        )
        AlarmStore.put(context, updated)
        val pendingIntent = existingPendingIntent(context, updated.requestId) ?: return
        if (updated.isActive) {
            schedule(context, updated.date, updated.hour, updated.minute, pendingIntent)
        } else {
            context.alarmManager.cancel(pendingIntent)
        }
    }
}

@SmplrAlarmDsl
class AlarmCancelBuilder internal constructor() {
    private var code: Int? = null

    fun requestCode(block: () -> Int) { code = block() }

    internal fun cancel(context: Context) {
        val requestCode = code ?: return
        existingPendingIntent(context, requestCode)?.let {
            context.alarmManager.cancel(it)
            it.cancel()
        }
        AlarmStore.remove(context, requestCode)
    }
}

private fun schedule(context: Context, date: LocalDate, hour: Int, minute: Int, pendingIntent: PendingIntent) {
    val triggerAt = LocalDateTime.of(date, LocalTime.of(hour, minute))
        .atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
    context.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
}

private val Context.alarmManager: AlarmManager
    get() = getSystemService(Context.ALARM_SERVICE) as AlarmManager

/** The PendingIntent [smplrAlarmSet] made for this request code, if it still exists. */
private fun existingPendingIntent(context: Context, requestCode: Int): PendingIntent? =
    PendingIntent.getBroadcast(
        context,
        requestCode,
        Intent(context, AlarmReceiver::class.java),
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    )

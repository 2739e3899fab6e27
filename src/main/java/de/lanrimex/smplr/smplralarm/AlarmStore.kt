// Alarm storage for reminders: the list of alarms as JSON, through Moshi, in the library's own SharedPreferences.
package de.lanrimex.smplr.smplralarm

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.lanrimex.smplr.smplralarm.models.ActiveAlarmList
import de.lanrimex.smplr.smplralarm.models.AlarmItem
import java.time.LocalDate

internal object AlarmStore {
    private const val PREFS_NAME = "smplr_alarm"
    private const val KEY_ALARMS = "active_alarm_list"

    private val adapter: JsonAdapter<ActiveAlarmList> = Moshi.Builder()
        .add(LocalDate::class.java, LocalDateJsonAdapter.nullSafe())
        .build()
        .adapter(ActiveAlarmList::class.java)

    fun load(context: Context): List<AlarmItem> =
        prefs(context).getString(KEY_ALARMS, null)?.let { adapter.fromJson(it)?.alarmItems }.orEmpty()

    fun get(context: Context, requestId: Int): AlarmItem? =
        load(context).find { it.requestId == requestId }

    /** Adds [item], or replaces the stored alarm with the same request id. */
    fun put(context: Context, item: AlarmItem) =
        save(context, load(context).filter { it.requestId != item.requestId } + item)

    fun remove(context: Context, requestId: Int) =
        save(context, load(context).filter { it.requestId != requestId })

    private fun save(context: Context, items: List<AlarmItem>) =
        prefs(context).edit().putString(KEY_ALARMS, adapter.toJson(ActiveAlarmList(items))).apply()

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}

/** Reads and writes a [LocalDate] as an ISO yyyy-MM-dd string. */
private object LocalDateJsonAdapter : JsonAdapter<LocalDate>() {
    override fun fromJson(reader: JsonReader): LocalDate = LocalDate.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(value?.toString())
    }
}

// Alarm model: every alarm the library stores, kept as one JSON document by ActiveAlarmListJsonAdapter.
package de.lanrimex.smplr.smplralarm.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveAlarmList(
    val alarmItems: List<AlarmItem>
)

// Alarm model: a list of repeat days, read and written by ActiveWeekDaysJsonAdapter.
package de.lanrimex.smplr.smplralarm.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveWeekDays(
    val days: List<WeekDays>
)

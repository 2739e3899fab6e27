/*
 * Holds one alarm's request id, time, date, weekdays, active flag and info string, which Moshi
 * serializes through AlarmItemJsonAdapter.
 */
package de.lanrimex.smplr.smplralarm.models

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class AlarmItem(
  val requestId: Int,
  val hour: Int,
  val minute: Int,
  val date: LocalDate,
  val weekDays: List<WeekDays>,
  val isActive: Boolean,
  val infoPairs: String
)

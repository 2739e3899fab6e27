package com.calnolor.eventide.core.utils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

fun LocalDate.toSimpleString(dateFormat: String): String =
    format(DateTimeFormatter.ofPattern(dateFormat))

/**
 * The date picker counts in UTC milliseconds: midnight UTC of this date.
 */
fun LocalDate.toMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

fun millisToLocalDate(millis: Long): LocalDate =
    Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()

package com.calnolor.eventide.core.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

import kotlinx.coroutines.delay

@Composable
fun Countdown(targetTime: LocalDate, content: @Composable (remainingTime: String) -> Unit) {
    var remainingTime by remember {
        mutableStateOf(timeTo(endDateTime = targetTime.atStartOfDay()))
    }

    content(remainingTime)

    // Relaunches whenever remainingTime takes a new value; each run recomputes the text every
    // second, so it refreshes even while the text stays the same.
    LaunchedEffect(key1 = remainingTime) {
        while (true) {
            delay(1000)
            remainingTime = timeTo(endDateTime = targetTime.atStartOfDay())
        }
    }
}

fun timeTo(endDateTime: LocalDateTime): String {
    val currentDateTime = LocalDateTime.now(ZoneId.systemDefault())

    // Counts against 23:59 of the target day, so that whole day reads as "Today": at 10:00 on it,
    // 13h59m remain and toDays() gives 0.
    val modifiedTargetDateTime = endDateTime.withHour(23).withMinute(59)

    val duration = Duration.between(currentDateTime, modifiedTargetDateTime)

    // toDays() truncates toward zero, so a past day is counted one further back: the day after
    // reads -1, not "Today".
    val countedDuration = if (duration.isNegative) duration.minusDays(1)
    else duration

    val daysLeft = countedDuration.toDays()

    return when (daysLeft) {
        0L -> "Today"
        else -> {
            daysLeft.toString()
        }
    }
}

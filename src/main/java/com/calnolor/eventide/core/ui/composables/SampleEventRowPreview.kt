/*
 * Shows EventRow filled with one fixed sample event, so the row can be seen without loading real
 * data.
 */
package com.calnolor.eventide.core.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.calnolor.eventide.core.domain.model.EventDto
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.domain.model.NotificationDays
import com.calnolor.eventide.core.utils.AssetUtils
import java.time.LocalDate

@Composable
fun SampleEventRowPreview() {
    // Colors go in as ARGB integers through toArgb, and the event never repeats, with one
    // notification on the event day.
    val eventDto = EventDto(
        id = 1,
        description = "September 23th",
        eventDate = LocalDate.of(2024, 9, 23),
        frequency = EventFrequency.NOREPEAT,
        backgroundColor = Color.Black.toArgb(),
        notificationDays = listOf(NotificationDays.ON_EVENT_DAY),
        iconName = AssetUtils.getDefaultIcon(),
        textColor = Color.DarkGray.toArgb(),
        notificationDescription = "This is a notification description"
    )

    // remember keeps the same no-op click lambda across recompositions, and any Long id it gets is
    // ignored.
    EventRow(
        event = eventDto,
        onClick = remember { { _: Long -> } }
    )
}

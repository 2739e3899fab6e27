package com.calnolor.eventide.ui.editor

import android.net.Uri
import androidx.compose.ui.graphics.Color
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.domain.model.NotificationDays
import com.calnolor.eventide.core.utils.AssetUtils
import java.time.LocalDate

/**
 * Immutable editor screen state, changed through copy(). The eventDate default calls
 * LocalDate.now() at each construction, taking the current date in the system time zone; isValid
 * starts false.
 */
data class EditorUiState(
    val eventDescription: String = "",
    val notificationDescription: String = "",
    val eventNotificationDays: List<NotificationDays> = emptyList(),
    val textColor: Color = Color.Black,
    val backgroundColor: Color = Color(234, 221, 255),

    val eventDate: LocalDate = LocalDate.now(),
    val eventIconName: String = AssetUtils.getDefaultIcon(),
    val eventFrequency: EventFrequency = EventFrequency.NOREPEAT,
    val eventDescriptionError: String? = null,
    val eventBackgrounds: List<Uri> = emptyList(),
    val isValid: Boolean = false,
    val eventAlarmMap: Map<Int, Int> = emptyMap()
)

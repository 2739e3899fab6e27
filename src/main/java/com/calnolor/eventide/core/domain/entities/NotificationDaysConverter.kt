/*
 * Converts a list of NotificationDays to a JSON array string and back, so Room can keep it in one
 * column.
 */
package com.calnolor.eventide.core.domain.entities

import androidx.room.TypeConverter
import com.calnolor.eventide.core.domain.model.NotificationDays
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class NotificationDaysConverter {
    @TypeConverter
    fun fromString(value: String): MutableList<NotificationDays> {
        // Text that is not a JSON array of NotificationDays throws while decoding.
        return Json.decodeFromString<MutableList<NotificationDays>>(value)
    }

    @TypeConverter
    fun listToString(list: List<NotificationDays>?): String {
        return Json.encodeToString<List<NotificationDays>?>(list)
    }
}

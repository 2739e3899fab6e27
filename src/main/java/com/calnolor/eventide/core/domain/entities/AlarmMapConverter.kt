/*
 * Lets Room keep an Int-to-Int map in one text column by writing it as JSON and reading it back
 * with the same map serializer.
 */
package com.calnolor.eventide.core.domain.entities

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class AlarmMapConverter {
    @TypeConverter
    fun fromString(value: String): Map<Int, Int> {
        // Int keys become JSON object keys, so a map of 3 to 10 is stored as {"3":10}; malformed
        // text throws.
        return Json.decodeFromString(
            MapSerializer(
                Int.serializer(),
                Int.serializer()
            ), value
        )
    }

    @TypeConverter
    fun mapToString(map: Map<Int, Int>): String {
        return Json.encodeToString(
            MapSerializer(
                Int.serializer(),
                Int.serializer()
            ), map
        )
    }
}

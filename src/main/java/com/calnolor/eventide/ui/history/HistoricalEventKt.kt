/*
 * Converts a WikiEvents result into per-category lists of HistoricalEvent, and each entry's key
 * becomes the category name.
 */
@file:JvmName("HistoricalEventKt")

package com.calnolor.eventide.ui.history

import com.calnolor.eventide.core.api.extensions.description
import com.calnolor.eventide.core.api.extensions.displayTitle
import com.calnolor.eventide.core.api.extensions.image
import com.calnolor.eventide.core.domain.model.WikiEvents
import com.calnolor.eventide.core.utils.toSimpleString
import java.time.LocalDate

fun fromWikimediaEvent(wikiEvent: WikiEvents): Map<String, List<HistoricalEvent>> {
    val map = mutableMapOf<String, List<HistoricalEvent>>()
    for (entry in wikiEvent.entries) {
        // Ids are list positions, so they restart at 0 in each category and repeat across
        // categories.
        map[entry.key] = entry.value.mapIndexed { index, group ->
            HistoricalEvent(
                id = index,
                name = group.displayTitle(),
                year = getEventDate(group.year),
                info = group.text,
                images = group.image()?.source,
                description = group.description()
            )
        }
    }
    return map
}

fun getEventDate(year: Int?): String {
    // A missing year falls back to today's date in "dd, MMM" form rather than an empty string.
    return year?.toString() ?: LocalDate.now().toSimpleString("dd, MMM")
}

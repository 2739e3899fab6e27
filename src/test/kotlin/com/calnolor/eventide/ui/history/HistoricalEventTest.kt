/*
 * Parses a small feed with Gson into WikiEvents and checks how fromWikimediaEvent maps it into
 * lists keyed by category name.
 */
package com.calnolor.eventide.ui.history

import com.calnolor.eventide.core.domain.model.WikiEvents
import com.calnolor.eventide.core.utils.toSimpleString
import com.google.gson.Gson
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class HistoricalEventTest {
    @Test
    fun feedEntriesBecomeCategoriesOfEvents() {
        // The first birth has no pages and the second has one page with a title, a description and
        // a thumbnail, so both shapes are covered.
        val feed = Gson().fromJson(
            """{"births":[{"text":"A","year":1900,"pages":[]},
                {"text":"B","year":1901,"pages":[{"normalizedtitle":"Bee","description":"d",
                 "thumbnail":{"source":"s.png","width":1,"height":1}}]}],
               "holidays":[{"text":"Day","pages":[{"normalizedtitle":"Holiday"}]}]}""",
            WikiEvents::class.java
        )
        val events = fromWikimediaEvent(feed)

        // Ids count from 0 within the category. Without a page, the name is the entry text. With a
        // page, the name is the page title and images takes the thumbnail source.
        assertEquals(
            listOf(
                HistoricalEvent(id = 0, name = "A", year = "1900", info = "A"),
                HistoricalEvent(id = 1, name = "Bee", year = "1901", info = "B", images = "s.png", description = "d"),
            ),
            events["births"]
        )
        // A holiday has no year: today's day and month stand in.
        assertEquals(LocalDate.now().toSimpleString("dd, MMM"), events["holidays"]!!.single().year)
    }
}

/*
 * Drives the event editor through the app under Robolectric and checks both the screen and the
 * rows the event DAO holds. EditorTest starts MainActivity through its rule and covers adding an
 * event, refusing a blank description and clearing a typed date. EditorEditTest stores a row
 * before it launches the activity itself, then opens that row and checks that saving an edit
 * rewrites it in place.
 */
package com.calnolor.eventide.ui.editor

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import com.calnolor.eventide.MainActivity
import com.calnolor.eventide.core.domain.entities.Event
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.withEventDao
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Both matchers must hold: the node accepts text input and shows exactly "Event description",
 * which singles out the description field.
 */
private val descriptionField = hasSetTextAction() and hasText("Event description")

/**
 * Polls for up to 10 seconds; the onAll query gives an empty list instead of failing while no
 * node, or more than one node, has the text.
 */
private fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun addedEventShowsOnHome() {
        compose.onNodeWithContentDescription("Add Event").performClick()
        compose.onNode(descriptionField).performTextInput("Launch day")
        compose.onNodeWithText("Weekly").performClick()
        compose.onNodeWithContentDescription("Save event").performClick()

        compose.waitForText("Launch day")
        compose.onNodeWithText("My Events").assertExists()
        // single() fails unless exactly one row exists, so this also proves that saving added one
        // event and no more.
        val stored = withEventDao { getAllEvents().first() }.single()
        assertEquals(EventFrequency.WEEKLY, stored.frequency)
    }

    @Test
    fun blankDescriptionIsRefused() {
        compose.onNodeWithContentDescription("Add Event").performClick()
        compose.onNodeWithContentDescription("Save event").performClick()

        compose.onNodeWithText("Event description is required").assertExists()
        // The refused save must leave the table empty, not just show the message.
        assertTrue(withEventDao { getAllEvents().first() }.isEmpty())
    }

    @Test
    fun clearedTypedDateKeepsTheDate() {
        // Today's date in this pattern, in the default locale, is the text of the editor's date
        // button that the next clicks find.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        compose.onNodeWithContentDescription("Add Event").performClick()
        compose.onNodeWithText(today).performClick()
        compose.onNodeWithContentDescription("Switch to text input mode").performClick()
        compose.onNode(hasSetTextAction() and hasText("Date")).performTextClearance()
        compose.onNodeWithText("Done").performClick()

        // The dialog closed even though the typed field was empty, and today's date is still
        // shown.
        compose.onNodeWithText("Done").assertDoesNotExist()
        compose.onNodeWithText(today).assertExists()
    }
}

@RunWith(RobolectricTestRunner::class)
class EditorEditTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun editingKeepsTheIdAndChangesTheRow() {
        val date = LocalDate.now().plusDays(10)
        withEventDao {
            // The fixed id 7 lets the checks below tell an update of this row from the insert of a
            // new one.
            insertEvent(
                Event(
                    id = 7, description = "Dentist", eventDate = date.toEpochDay(),
                    frequency = EventFrequency.YEARLY, textColor = 0, drawableResId = "event_2.png",
                    backgroundColor = -1, notificationDescription = ""
                )
            )
        }
        ActivityScenario.launch(MainActivity::class.java)

        compose.waitForText("Dentist")
        compose.onNodeWithText("Dentist").performClick()
        compose.onNode(descriptionField).performTextReplacement("Orthodontist")
        compose.onNodeWithContentDescription("Save event").performClick()

        compose.waitForText("Orthodontist")
        compose.onNodeWithText("Dentist").assertDoesNotExist()
        // With single() and the id check, the edit replaced row 7 instead of adding a second row;
        // the frequency and the date must come through unchanged.
        val stored = withEventDao { getAllEvents().first() }.single()
        assertEquals(7L, stored.id)
        assertEquals("Orthodontist", stored.description)
        assertEquals(EventFrequency.YEARLY, stored.frequency)
        assertEquals(date.toEpochDay(), stored.eventDate)
    }
}

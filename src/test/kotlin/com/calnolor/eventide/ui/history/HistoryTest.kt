/*
 * Launches the app against a local MockWebServer that answers the history feed request, opens the
 * Historical Events tab, and checks both the request path and what the list shows. openHistoryTab
 * enqueues the answer before it sets the URL property and launches the activity, so the first
 * request finds that answer. tearDown clears the property and stops the server after each test.
 */
package com.calnolor.eventide.ui.history

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.calnolor.eventide.MainActivity
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Cleared so that a later launch does not pick up the address of a server that is being
        // shut down.
        System.clearProperty("eventide.wikimedia.url")
        server.shutdown()
    }

    private fun openHistoryTab(answer: MockResponse) {
        server.enqueue(answer)
        // Read when the app's graph builds Retrofit, i.e. at launch.
        System.setProperty("eventide.wikimedia.url", server.url("/feed/v1/wikipedia/").toString())
        ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Historical Events").performClick()
        compose.waitUntil(5_000) { shows("Births") }
        val today = LocalDate.now()
        // The app appends the language, the category and today's unpadded month and day to the
        // base URL, so July 5 becomes .../all/7/5. takeRequest gives null after 20 seconds without
        // a request, and that null fails the check.
        assertEquals(
            "/feed/v1/wikipedia/en/onthisday/all/${today.monthValue}/${today.dayOfMonth}",
            server.takeRequest(20, TimeUnit.SECONDS)?.path
        )
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun todaysEntriesShowAndChipSwitchesCategory() {
        openHistoryTab(MockResponse().setBody(FEED))
        // Apollo 11 appears only under "selected", so seeing it means that category is shown
        // before any chip is clicked.
        compose.waitUntil(20_000) { shows("Apollo 11") && shows("1969") }

        compose.onNodeWithText("Births").performClick()
        compose.waitUntil(5_000) { shows("Edmund Hillary") && shows("1919") }
        compose.onNodeWithText("Apollo 11").assertDoesNotExist()
    }

    @Test
    fun serverErrorLeavesListEmpty() {
        // The body is a valid feed, so an empty list shows that the 500 status by itself keeps the
        // entries off the screen.
        openHistoryTab(MockResponse().setResponseCode(500).setBody(FEED))
        // Gives the answer time to reach the screen (or to crash the app).
        repeat(20) { Thread.sleep(50); compose.waitForIdle() }
        compose.onNodeWithText("Apollo 11").assertDoesNotExist()
        compose.onNodeWithText("Births").assertExists()
    }

    private companion object {
        /**
         * Values go into the JSON unescaped, so they must not contain quotes or backslashes.
         */
        fun group(year: Int, title: String, text: String) =
            """{"text":"$text","year":$year,"pages":[{"normalizedtitle":"$title","description":"d"}]}"""

        val FEED = """{"selected":[${group(1969, "Apollo 11", "Eagle lands on the Moon.")}],""" +
            """"births":[${group(1919, "Edmund Hillary", "New Zealand mountaineer")}],""" +
            """"deaths":[],"events":[],"holidays":[]}"""
    }
}

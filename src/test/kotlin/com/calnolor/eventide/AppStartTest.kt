package com.calnolor.eventide

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun launchShowsHome() {
        compose.waitForIdle()
        println(compose.onRoot(useUnmergedTree = true).printToString())
        compose.onNodeWithText("Eventide").assertExists()
        compose.onNodeWithText("My Events").assertExists()
        compose.onNodeWithText("Historical Events").assertExists()
        compose.onNodeWithContentDescription("Add Event").assertExists()
    }
}

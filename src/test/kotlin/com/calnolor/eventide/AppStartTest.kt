/*
 * Robolectric tests of app start-up. They cover the home screen and navigation to settings, a
 * theme written to the preferences DataStore file before launch reaching MainActivityViewModel,
 * and the review request being made once across recompositions. Each class uses a different
 * compose rule: the Android rule launches MainActivity itself, the empty rule leaves launching to
 * ActivityScenario, and the plain rule hosts a bare composable.
 */
package com.calnolor.eventide

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import co.calnolor.moments.core.ProtoUserPreferences
import co.calnolor.moments.core.protoUserPreferences
import com.calnolor.eventide.core.utils.AppTheme
import com.calnolor.eventide.ui.home.rememberReviewTask
import com.google.android.play.core.review.testing.FakeReviewManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun launchShowsHomeAndSettingsOpens() {
        // Lets the first composition and pending work settle before the tree is printed and
        // queried.
        compose.waitForIdle()
        // What the first screen shows; tools/start.sh prints it.
        println(compose.onRoot(useUnmergedTree = true).printToString())
        compose.onNodeWithText("Eventide").assertExists()
        compose.onNodeWithText("My Events").assertExists()
        compose.onNodeWithText("Historical Events").assertExists()
        compose.onNodeWithContentDescription("Add Event").assertExists()

        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Back up your data").assertExists()
    }
}

@RunWith(RobolectricTestRunner::class)
class StoredThemeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun storedDarkThemeReachesUiState() {
        // The proto is written before the activity launches, so the first read of preferences
        // finds it. Parent directories are created first because the datastore folder may not
        // exist yet.
        File(appContext.filesDir, "datastore/user_preferences.pb").apply { parentFile!!.mkdirs() }
            .writeBytes(protoUserPreferences { theme = ProtoUserPreferences.ProtoAppTheme.DARK }.toByteArray())
        lateinit var model: MainActivityViewModel
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            model = ViewModelProvider(it)[MainActivityViewModel::class.java]
        }

        // Waits up to ten seconds for Success, because the cast on the next line fails for any
        // other state.
        compose.waitUntil(10_000) { model.uiState.value is MainActivityUiState.Success }
        assertEquals(AppTheme.Dark, (model.uiState.value as MainActivityUiState.Success).userPreferences.theme)
    }
}

@RunWith(RobolectricTestRunner::class)
class ReviewRequestTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun recompositionsRequestTheReviewOnce() {
        var requests = 0
        val manager = object : FakeReviewManager(appContext) {
            // Counts each call while keeping the fake manager's own behaviour.
            override fun requestReviewFlow() = super.requestReviewFlow().also { requests++ }
        }
        var tick by mutableIntStateOf(0)
        compose.setContent {
            Text("$tick")
            rememberReviewTask(manager)
        }
        // Three ticks force three recompositions. The count must stay at 1, so rememberReviewTask
        // has to keep its request across recompositions instead of making a new one each time.
        repeat(3) { tick++; compose.waitForIdle() }
        assertEquals(1, requests)
    }
}

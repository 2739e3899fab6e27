/*
 * Sets up home-screen widgets under Robolectric, picks an event in WidgetConfig and reads back the
 * texts the countdown widget then shows. setUp gives each test a synchronous WorkManager and an
 * installed provider. store writes events a given number of days from today. pickFor binds a
 * widget id, waits until Glance tracks it, makes the pick and collects every TextView's text from
 * the widget's view in tree order. The tests compare those lists for future, today, tomorrow and
 * past events.
 */
package com.calnolor.eventide.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.calnolor.eventide.MomentsApp
import com.calnolor.eventide.appContext
import com.calnolor.eventide.core.domain.entities.Event
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.idleMainLooperUntil
import com.calnolor.eventide.withEventDao
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use asks for the shadow of the current AppWidgetManager.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(appContext))

    /**
     * Provider info naming CountdownWidgetReceiver, built anew on each read; installing and
     * binding both use it.
     */
    private val info get() = AppWidgetProviderInfo().apply {
        provider = ComponentName(appContext, CountdownWidgetReceiver::class.java)
    }

    // WorkManager (where Glance runs its sessions), Glance's sessions and its record of the app's
    // widget receivers outlive a test: each test gets its own WorkManager and widget ids, and a
    // locale change has the receiver record itself again (an earlier app start here recorded none,
    // as Robolectric lists a provider only once added, where a device lists the manifest's).
    @Before
    fun setUp() {
        // SynchronousExecutor runs enqueued work on the calling thread, and the app's own worker
        // factory builds the workers.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            appContext,
            Configuration.Builder().setExecutor(SynchronousExecutor())
                .setWorkerFactory((appContext as MomentsApp).workerFactory).build()
        )
        widgets.addInstalledProvider(info)
        appContext.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED).setClass(appContext, CountdownWidgetReceiver::class.java))
    }

    private fun date(inDays: Long) = LocalDate.now().plusDays(inDays)

    private fun shown(inDays: Long) = date(inDays).format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))

    /**
     * Each triple holds a description, a number of days from today and a frequency; the colours
     * and the image are the same for every event.
     */
    private fun store(vararg events: Triple<String, Long, EventFrequency>) = withEventDao {
        events.forEach { (description, inDays, frequency) ->
            insertEvent(
                Event(
                    description = description,
                    eventDate = date(inDays).toEpochDay(),
                    frequency = frequency,
                    textColor = Color.BLACK,
                    drawableResId = "event_1.png",
                    backgroundColor = Color.WHITE,
                    notificationDescription = "",
                )
            )
        }
    }

    /**
     * Walks the view tree depth-first. A TextView adds its text, a group adds its children's texts
     * in child order, and anything else or null adds nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Binds widget [id], picks [pick] in its WidgetConfig and returns what the widget then shows. */
    private fun pickFor(id: Int, pick: String, listed: List<String> = listOf(pick)): List<String> {
        widgets.addBoundWidget(id, info)
        val glance = GlanceAppWidgetManager(appContext)
        // Waits until Glance lists this id among CountdownWidget's ids; only then is the config
        // screen opened.
        idleMainLooperUntil { glance.getGlanceIdBy(id) in runBlocking { glance.getGlanceIds(CountdownWidget::class.java) } }
        val scenario = ActivityScenario.launchActivityForResult<WidgetConfig>(
            Intent(appContext, WidgetConfig::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        )
        compose.waitUntil(10_000) { compose.onAllNodesWithText(pick).fetchSemanticsNodes().isNotEmpty() }
        // Every expected event must be offered before the pick.
        listed.forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText(pick).performClick()

        // Idles the main looper until the widget's view contains the picked description.
        idleMainLooperUntil { pick in texts(widgets.getViewFor(id)) }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // The result must echo the widget id; the -1 default makes a missing extra fail.
        assertEquals(id, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        scenario.close()
        return texts(widgets.getViewFor(id))
    }

    @Test
    fun pickedEventShowsOnWidget() {
        store(Triple("Launch", 12, EventFrequency.NOREPEAT), Triple("Trip", 30, EventFrequency.NOREPEAT))
        // An event thirty days ahead shows its count and the plural unit; Launch is offered but
        // not picked.
        assertEquals(listOf("Trip", shown(30), "30", "days"), pickFor(7, "Trip", listOf("Launch", "Trip")))
    }

    @Test
    fun todayOneDayYesterdayAndRepeatsLine() {
        store(
            Triple("Party", 0, EventFrequency.WEEKLY), Triple("Call", 1, EventFrequency.NOREPEAT),
            Triple("Past", -1, EventFrequency.NOREPEAT)
        )
        // Each pick binds a new widget id. A weekly event due today shows a repeat line and
        // "Today" where other events show a count and a unit.
        assertEquals(listOf("Party", shown(0), "Repeats Weekly", "Today"), pickFor(8, "Party"))
        // An event one day ahead takes the singular "day".
        assertEquals(listOf("Call", shown(1), "1", "day"), pickFor(9, "Call"))
        // A one-off event from yesterday keeps its date and counts -1 with the plural unit.
        assertEquals(listOf("Past", shown(-1), "-1", "days"), pickFor(10, "Past"))
    }
}

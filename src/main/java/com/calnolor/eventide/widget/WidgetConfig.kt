/*
 * Lets the user pick which event a home-screen countdown widget shows. onCreate reads the widget
 * id the launcher passed, resolves its Glance id and renders a header above a list of events from
 * WidgetConfigViewModel. Tapping an event card calls updateWidget, which writes the event id into
 * that widget's Glance state and redraws every CountdownWidget. It then returns RESULT_OK with the
 * widget id and closes the activity.
 */
package com.calnolor.eventide.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnolor.eventide.R
import com.calnolor.eventide.core.domain.model.EventDto
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WidgetConfig : Hilt_WidgetConfig() {
    private val viewModel: WidgetConfigViewModel by viewModels()
    /**
     * Holds INVALID_APPWIDGET_ID until onCreate reads the launcher's extra; updateWidget later
     * sends this value back in the result Intent.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing intent, missing extras or a missing key all fall back to INVALID_APPWIDGET_ID.
        appWidgetId =
            intent?.extras?.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
                ?: AppWidgetManager.INVALID_APPWIDGET_ID

        val glanceManager = GlanceAppWidgetManager(this)
        // Resolved once here and handed down through EventList and EventItem, so every card
        // targets the same widget instance.
        val glanceId = glanceManager.getGlanceIdBy(appWidgetId)

        setContent {
            Column(Modifier.padding(vertical = 16.dp)) {
                Intro()
                EventList(ctx = this@WidgetConfig, manager = glanceManager, glanceId = glanceId)
            }
        }
    }

    @Composable
    fun Intro() {
        Text(
            text = LocalContext.current.getString(R.string.select_event),
            modifier = Modifier
                .padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = LocalContext.current.getString(R.string.select_event_desc),
            modifier = Modifier
                .padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleMedium
        )
    }

    @Composable
    fun EventList(ctx: Context, manager: GlanceAppWidgetManager, glanceId: GlanceId) {
        // Recomposes the list whenever the view model emits a new state, and stops collecting
        // while the activity is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each event becomes its own lazy item; with no events only the intro text is shown.
            state.events.forEach { event ->
                item {
                    EventItem(
                        ctx = ctx,
                        eventDto = event,
                        glanceId = glanceId,
                        glanceManager = manager
                    )
                }
            }
        }
    }

    @Composable
    fun EventItem(
        ctx: Context,
        eventDto: EventDto,
        glanceId: GlanceId,
        glanceManager: GlanceAppWidgetManager
    ) {
        // defaultMinSize keeps short cards at least 92dp tall while letting longer content grow.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .defaultMinSize(minHeight = 92.dp)
                .clickable {
                    // ON CLICK
                    updateWidget(ctx, eventDto.id, glanceId, glanceManager)
                }
        ) {
            EventItemContent(data = eventDto)
        }
    }

    /**
     * Runs on Dispatchers.Default inside lifecycleScope, so the work is cancelled if the activity
     * is destroyed before it completes.
     */
    private fun updateWidget(
        ctx: Context, eventId: Long,
        glanceId: GlanceId, glanceManager: GlanceAppWidgetManager
    ) {
        lifecycleScope.launch(Dispatchers.Default) {
            // SUCCESS NOTIFIER
            val resultValue = Intent().putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )

            // UPDATE STATE
            val widget = CountdownWidget()
            // Collects the ids of all placed CountdownWidget instances, not just the one being
            // configured.
            val ids = glanceManager.getGlanceIds(widget.javaClass)
            // Only the configured widget's state receives the new event id, and it is written
            // before the update calls below so they render the chosen event.
            updateAppWidgetState(ctx, glanceId) {
                it.updateEventId(eventId)
            }
            // Every CountdownWidget is redrawn, including instances whose state did not change.
            ids.forEach { id ->
                widget.update(ctx, id)
            }

            // RESULT SET
            setResult(RESULT_OK, resultValue)
            // setResult comes before finish so the launcher receives RESULT_OK with the widget id
            // and keeps the widget.
            finish()
        }
    }
}
